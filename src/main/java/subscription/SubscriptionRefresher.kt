package subscription

import app.billing3.BillingManager

/**
 * Brings the subscription state up to date after a purchase went through (account.login.MultiActionFunction kind 19,
 * for the signed-in account [uid]): the store's purchases are queried again and the subscription flag follows them
 * (BillingManager.refreshPurchases).
 */
object SubscriptionRefresher {
    @JvmStatic
    fun refresh(uid: String) {
        BillingManager.refreshPurchases()
    }
}
