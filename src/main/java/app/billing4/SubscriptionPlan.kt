package app.billing4

/**
 * The user by the platforms that their assets were bought on; the ordinal order (store-managed
 * first, then web-managed, then none) is what the manage-subscription page switches on.
 */
enum class SubscriptionPlan {
    Paid_GPOnly_Users,
    Paid_ASOnly_Users,
    Paid_WebOnly_Users,
    Paid_Other_Users,
    NoAsset;

    /** The value that the events report as AssetStatus. */
    val assetStatus: String
        get() = name
}
