package app.deeplink

/**
 * How a link is handled: Legacy runs the auto-login flow, Optimized the one-link flow.
 * Only one flow holds the parser engine at a time (DeepLinkParser2).
 */
enum class LinkMode {
    Legacy,
    Optimized,
}
