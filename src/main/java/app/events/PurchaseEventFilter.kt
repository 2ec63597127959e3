/*
 * Holds a set of purchase-type event names and decides, in isAutoLogEnabled, whether the on-device
 * event service can be used. The answer is false when the context is disabled, the environment is
 * restricted, a failure has been recorded for this object or for EventStore, or no service
 * resolves; otherwise it comes from EventStore.isServiceAvailable.
 */
package app.events

import app.crash2.CrashReporter
import app.internal.SdkEnvironment
import app.sdk.ContextHelper
import kotlin.collections.v_2

object PurchaseEventFilter {

    @JvmField
    val purchaseEventNames: Set<String> = v_2.J(
        arrayOf(
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
        )
    )

    @JvmStatic
    fun isAutoLogEnabled(): Boolean {
        val store = EventStore
        if (CrashReporter.isRecorded(PurchaseEventFilter::class.java)) return false
        return try {
            val appContext = ContextHelper.getApplicationContext()
            if (ContextHelper.isDisabled(appContext) || SdkEnvironment.isRestricted()) return false

            if (!CrashReporter.isRecorded(EventStore::class.java)) {
                try {
                    // The service lookup is done once and cached.
                    if (EventStore.isServiceAvailable == null) {
                        // A null from resolveService stores false; since the cache is written only
                        // while null, later calls never look again, whatever the first answer was.
                        EventStore.isServiceAvailable = (store.resolveService(ContextHelper.getApplicationContext()) != null)
                    }
                    EventStore.isServiceAvailable ?: false
                } catch (e: Throwable) {
                    CrashReporter.recordThrowable(e, EventStore::class.java)
                    false
                }
            } else {
                // A failure already recorded against EventStore answers false without touching the
                // cache.
                false
            }
        } catch (e: Throwable) {
            CrashReporter.recordThrowable(e, PurchaseEventFilter::class.java)
            false
        }
    }
}
