package app.subscription

import app.main.ui.PremiumState

/** Whether the user holds a subscription: the premium (VIP) state. */
object SubscriptionState {
    @JvmStatic
    fun hasSubscription(): Boolean = PremiumState.isVip()
}
