package app.deeplink

/**
 * Where a one-link login sends the user afterwards. A link's "dest" of "boost_tab" gives BoostTab,
 * which MainActivity opens as its Workout tab.
 */
enum class DeepLinkTarget {
    BoostTab,
}
