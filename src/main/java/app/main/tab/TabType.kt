package app.main.tab

/**
 * The main screen's bottom tabs, in the order they are shown. MainActivity reads a tab from an
 * intent extra by name (valueOf).
 */
enum class TabType(val fragmentTag: String) {
    MyPlan("MyPlan"),
    Workout("Boost"),
    Activities("Activities"),
    Profile("Profile");

    /** The tag of the tab's page in MainFragment's fragment_container (MainLambda kind 4 adds, shows and hides by it). */
    fun tag(): String = fragmentTag
}
