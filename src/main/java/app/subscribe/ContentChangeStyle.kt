package app.subscribe

/**
 * The remote config's "content_change_style" switch for the guide paywall's content (the guide's
 * ComposeLambda 22 matches the value against each style's [key]; no match leaves OFF).
 */
enum class ContentChangeStyle(val key: String) {
    OFF("OFF"),
}
