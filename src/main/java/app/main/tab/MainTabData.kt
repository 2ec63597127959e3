package app.main.tab

/**
 * data defaults to empty, so only the tab type is required.
 */
data class MainTabData(
    val tabItem: TabType,
    val data: String = ""
) {
    /** The compiled forms' name of tabItem (MainLambda kind 4). */
    val tabType: TabType get() = tabItem
}
