// Stand-in for the purchase-validation service that app.billing4.PurchaseValidator asks (a server this build can't
// reach): it is never available, so no purchase is validated and no entitlement follows from validation.
package service

object ServiceState {
    @JvmStatic
    fun isAvailable(): Boolean = false
}
