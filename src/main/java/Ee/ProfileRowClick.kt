package Ee

/**
 * A profile row's click (AppHelpers.showGuideScreen): hands the row to onAction, by its place on the
 * screen (kind 13 name 0, 14 count 1, 15 primary time 2, 16 secondary time 3, 17 setting 4).
 */
class ProfileRowClick(val onAction: (Any) -> Unit, val kind: Int) : Function0<Unit> {
    override fun invoke() = onAction(kind - 13)
}
