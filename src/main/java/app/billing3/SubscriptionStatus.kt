package app.billing3

/** The subscription state that the store's per-product purchase states add up to. */
enum class SubscriptionStatus {
    SUBSCRIBED,
    NOT_SUBSCRIBE,
    DATA_INCOMPLETE,
}
