/*
 * Builds the Bundle sent to the on-device event service. Every bundle carries the event name and
 * app id, and a custom-events bundle also carries a JSON array of event names. buildEventBundle
 * calls buildCustomEventsArray only for CUSTOM_APP_EVENTS; that method filters the events and
 * reads the app's settings to decide whether implicit events are kept. In both methods any
 * throwable is recorded with CrashReporter and turns into null, and while CrashReporter.isRecorded
 * reports the method's key, the method returns null at once.
 */
package app.events

import android.os.Bundle
import app.analytics.DeprecatedEventFilter
import app.crash2.CrashReporter
import app.internal.SettingsFetcher
import com.facebook.appevents.AppEvent
import org.json.JSONArray
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

object EventBundleBuilder {

    @JvmStatic
    fun buildEventBundle(
        eventType: RemoteServiceWrapper.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        val builder = EventBundleBuilder
        if (CrashReporter.isRecorded(builder.javaClass)) return null
        try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.eventName)
            eventBundle.putString("app_id", applicationId)

            // Other event types return a bundle with only event and app_id.
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                val eventsJsonArray = builder.buildCustomEventsArray(applicationId, appEvents)
                // An empty array means no event survived filtering, so there is nothing to send
                // and the caller gets null rather than a bundle.
                if (eventsJsonArray!!.length() != 0) {
                    eventBundle.putString("custom_events", eventsJsonArray.toString())
                } else {
                    return null
                }
            }
            return eventBundle
        } catch (e: Throwable) {
            CrashReporter.recordThrowable(e, builder.javaClass)
            return null
        }
    }

    fun buildCustomEventsArray(
        applicationId: String,
        appEvents: List<AppEvent>
    ): JSONArray? {
        val builder = EventBundleBuilder
        if (CrashReporter.isRecorded(builder)) return null
        return try {
            val eventsJsonArray = JSONArray()
            val mutableEvents = appEvents.toMutableList()
            // The filter works on the list made by toMutableList, so anything it removes is gone
            // only from that list, not from the caller's appEvents.
            DeprecatedEventFilter.filterEvents(mutableEvents as ArrayList<AppEvent>)

            // Starts false, so missing settings or a failed fetch drops every implicit event.
            var isAutoLogAppEventEnabled = false
            if (!CrashReporter.isRecorded(builder)) {
                try {
                    val settings = SettingsFetcher.fetchSettings(applicationId, false)
                    if (settings != null) {
                        isAutoLogAppEventEnabled = settings.enabled
                    }
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, builder)
                    isAutoLogAppEventEnabled = false
                }
            }

            for (event in mutableEvents) {
                // The test reduces to isImplicit and not auto-log enabled: an implicit event is
                // skipped when the setting is false and kept when it is true, and a non-implicit
                // event is always kept.
                if (event.isImplicit && (!event.isImplicit || !isAutoLogAppEventEnabled)) {
                    continue
                }
                // Only the event name goes into the array, not its parameters.
                eventsJsonArray.put(event.name)
            }
            eventsJsonArray
        } catch (e: Throwable) {
            CrashReporter.recordThrowable(e, builder)
            null
        }
    }
}
