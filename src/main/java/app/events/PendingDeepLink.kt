/*
 * Wraps one AppEvent as a Runnable that, chosen by type, sends it as a single custom app event to
 * EventStore or passes it to ExternalEventLogger. Each path is skipped while
 * CrashReporter.isRecorded reports its guard class, and each catch records the throwable, so no
 * exception leaves run.
 */
package app.events

import app.crash2.CrashReporter
import app.external.ExternalEventLogger
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/**
 * All three values are fixed at construction and read only in run.
 */
class PendingDeepLink(
    @JvmField val applicationId: String,
    @JvmField val event: AppEvent,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // Type 0 goes to the event service, any other type to the external logger.
            0 -> {
                // The guard is PurchaseEventFilter's class, so a failure recorded there, such as
                // one caught in PurchaseEventFilter.isAutoLogEnabled, also stops this path.
                if (!CrashReporter.isRecorded(PurchaseEventFilter::class.java)) {
                    try {
                        // sendEvents takes a list, so the one event is wrapped in a list of size
                        // one.
                        val eventActions = listOf(event)
                        // A failure in listOf is recorded against PurchaseEventFilter. A failure in
                        // sendEvents is recorded only against EventStore.
                        if (!CrashReporter.isRecorded(EventStore::class.java)) {
                            try {
                                EventStore.sendEvents(
                                    RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    eventActions
                                )
                            } catch (e: Throwable) {
                                CrashReporter.recordThrowable(
                                    e,
                                    EventStore::class.java
                                )
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.recordThrowable(e, PurchaseEventFilter::class.java)
                    }
                }
            }
            else -> {
                // Every type other than 0, negative ones included, lands here.
                if (!CrashReporter.isRecorded(ExternalEventLogger::class.java)) {
                    try {
                        ExternalEventLogger.logEvent(applicationId, event)
                    } catch (e: Throwable) {
                        CrashReporter.recordThrowable(e, ExternalEventLogger::class.java)
                    }
                }
            }
        }
    }
}
