package account

import store.asset.LocalAssetStore
import subscription.Subscription

/**
 * The signed-in account's store as its readers reach it: its login state (AccountManager's; app.dispatch2
 * .ArgumentDispatcher kind 14) and its subscription rights from the app server (LocalAssetStore's assets;
 * app.core.AppUtils.isSubscriptionActive reads them through INSTANCE). With no rights loaded there is no current
 * subscription, so the check answers unpaid.
 */
object AccountStore {
    /** The store itself (AppUtils reaches it as AccountStore.INSTANCE). */
    val INSTANCE: AccountStore get() = this

    val loginState get() = AccountManager.loginState

    /** The account's rights as the server sent them, or null when none are loaded. */
    fun getSubscriptionBody(): SubscriptionBody? =
        LocalAssetStore.assets?.let { assets -> SubscriptionBody(assets.map { Subscription(it) }) }

    /** The account's current subscription: of its rights, the one whose expiry is latest (null when it has none). */
    fun getCurrentSubscription(): Subscription? = getSubscriptionBody()?.getSubscriptions()?.maxByOrNull { it.asset.expiresAt }
}

/** The subscription rights of the account (AccountStore.getSubscriptionBody). */
class SubscriptionBody(private val subscriptions: List<Subscription>) {
    fun getSubscriptions(): List<Subscription>? = subscriptions
}
