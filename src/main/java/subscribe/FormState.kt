package subscribe

/** The guide paywall's top content style, as remote config's content_style names it; Old is the default. */
enum class FormState {
    Old,
    Bottom,
}
