package paywall

/** Remote config's loading_page: Default goes on at once, Fast shows the free-trial loading page first. */
enum class LoadingPageVariant {
    Default,
    Fast,
}
