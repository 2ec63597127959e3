package app.main.tab

/**
 * The main screen's bottom tabs, in the order they are shown. MainActivity reads a tab from an
 * intent extra by name (valueOf).
 */
enum class TabType {
    MyPlan,
    Workout,
    Activities,
    Profile,
}
