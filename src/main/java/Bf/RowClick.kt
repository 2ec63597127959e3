package Bf

/** A row's click (AppHelpers.showInfoRow kind 25, showButtons kind 24): runs the given onClick. */
class RowClick(val kind: Int, val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() = onClick()
}
