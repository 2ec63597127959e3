package app.bridelix.animation

/** The main page's style ("mainpage_style", default "default"); [value] is the config string. */
enum class SelectorRootLambda(val value: String) {
    DEFAULT("default"),
    EMPHASIZE_START_BUTTON("emphasize_start_button"),
}
