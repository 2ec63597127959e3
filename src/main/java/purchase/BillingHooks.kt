package purchase

import app.config3.TagLogger
import com.android.billingclient.api.BillingResult
import debug.DebugTags

/**
 * The store connection's hooks that the application hands to the billing data source: kind 0 is
 * told the set-up result, kind 1 that the connection was lost (the next purchase or refresh
 * reconnects through BillingManager.ensureReady). Both log what they are told.
 */
class BillingHooks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (!TagLogger.enabled) return
        when (kind) {
            0 -> DebugTags.BILLING.d("setup finished: ${(value as? BillingResult)?.responseCode}")
            else -> DebugTags.BILLING.d("service disconnected")
        }
    }
}
