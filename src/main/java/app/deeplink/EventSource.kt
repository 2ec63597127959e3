package app.deeplink

/**
 * Where a one-link event comes from: a direct click on the link, the unified deep-link (UDL)
 * lookup, or the install conversion data.
 */
enum class EventSource {
    Direct,
    Udl,
    Conversion,
}
