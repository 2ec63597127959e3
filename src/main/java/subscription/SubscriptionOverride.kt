package subscription

import kotlinx.coroutines.flow.MutableStateFlow

/** The debug page's subscription switch (DebugTestActionHandler kind 7 steps through it by ordinal). */
enum class SubscriptionOverride { NotSet, ForceSubscribe, ForceNotSubscribe }

/**
 * Holds the debug page's switch. It only holds what the page sets and shows: the purchase checks
 * (app.billing3.BillingManager) don't read it, so it never passes them.
 */
object SubscriptionOverrideStore {
    val state = MutableStateFlow(SubscriptionOverride.NotSet)
}
