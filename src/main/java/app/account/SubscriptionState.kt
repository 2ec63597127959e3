package app.account

/** The subscription check under the name the plan's week loader imports: app.subscription.SubscriptionState. */
object SubscriptionState {
    @JvmStatic
    fun isActive(): Boolean = app.subscription.SubscriptionState.hasSubscription()
}
