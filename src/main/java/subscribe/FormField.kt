package subscribe

/** The guide paywall's price change style, as remote config names it; OFF shows no price change. */
enum class FormField {
    OFF,
}
