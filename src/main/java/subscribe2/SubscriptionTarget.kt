package subscribe2

/**
 * Where the user's subscription is managed (SubscriptionGateAction, by the user's SubscriptionPlan): the store's
 * subscriptions page, the web account page, or neither (OFF). Remote config "setting" (ManageSubscribeConfig)
 * gives one of these names per user type.
 */
enum class SubscriptionTarget {
    OFF,
    StoreManage,
    WebAPPManage,
}
