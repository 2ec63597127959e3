/*
 * Keeps settings-driven rules about deprecated app events and strips deprecated events from event
 * lists. loadRules parses the event-rules JSON from fetched settings into a set of deprecated
 * event names and a list of per-event deprecated-parameter entries. filterEvents removes events
 * whose names are in that set, but only while filterEnabled is true. Both methods stop early once
 * CrashReporter has recorded a failure for this object, and they report caught throwables to it.
 */
package app.analytics

import app.crash2.CrashReporter
import com.facebook.appevents.AppEvent
import app.sdk.ContextHelper
import app.settings.SdkEnvironment
import app.settings.SettingsFetcher
import org.json.JSONObject

object DeprecatedEventFilter {
    @JvmField
    val deprecatedEventNames = HashSet<String>()
    @JvmField
    var filterEnabled = false
    @JvmField
    val deprecatedRules = ArrayList<PendingDeepLink>()

    /**
     * Removes events whose names are marked as deprecated, when filtering is enabled.
     */
    @JvmStatic
    fun filterEvents(events: ArrayList<AppEvent>) {
        if (CrashReporter.isRecorded(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (filterEnabled) {
                // An explicit iterator lets events be removed during the loop. Removing from the
                // list inside a for-each would throw ConcurrentModificationException.
                val it = events.iterator()
                while (it.hasNext()) {
                    val event = it.next()
                    // If event name is a deprecated one, remove it
                    if (deprecatedEventNames.contains(event.name)) {
                        it.remove()
                        continue
                    }
                }
            }
        } catch (tr: Throwable) {
            CrashReporter.recordThrowable(tr, DeprecatedEventFilter::class.java)
        }
    }

    // Loads deprecated events and deprecated parameters from the fetched settings
    @Synchronized
    fun loadRules() {
        if (CrashReporter.isRecorded(this)) {
            return
        }
        try {
            val ctx = ContextHelper.getApplicationId()
            val fs =
                SettingsFetcher.querySettings(ctx, false) ?: return
            val json = fs.eventRulesJson
            if (json != null && json.length > 0) {
                val rules = JSONObject(json)
                // Only the parameter rules are rebuilt on each load. deprecatedEventNames is only
                // added to, so names from earlier loads stay in the set.
                deprecatedRules.clear()
                val eventIter = rules.keys()
                while (eventIter.hasNext()) {
                    val event = eventIter.next()
                    val ruleObj = rules.getJSONObject(event)
                    if (ruleObj == null) continue
                    // An event flagged as deprecated goes into the name set only and gets no
                    // parameter entry.
                    if (ruleObj.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(event)
                        continue
                    }
                    val deprecatedParams = ruleObj.optJSONArray("deprecated_param")
                    val pendingEvent = PendingDeepLink()
                    pendingEvent.eventName = event
                    pendingEvent.params = ArrayList()
                    // When "deprecated_param" is absent, the entry keeps the empty list assigned
                    // just above rather than a null.
                    if (deprecatedParams != null) {
                        pendingEvent.params = SdkEnvironment.jsonArrayToList(deprecatedParams)
                    }
                    deprecatedRules.add(pendingEvent)
                }
            }
        } catch (e: Exception) {
        } catch (tr: Throwable) {
            CrashReporter.recordThrowable(tr, this)
        }
    }
}
