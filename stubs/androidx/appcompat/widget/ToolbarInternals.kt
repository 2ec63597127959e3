// Library internals: appcompat Toolbar's MenuBuilder callback as compiled code merged it into app.workout.review.ValueHolder
// (onMenuModeChange): a = its menu view (mMenuView), t0 that view's presenter, read only for isOverflowShowing
// (isOverflowMenuShowing), G0 its menu host (mMenuHostHelper) whose providers c are asked to prepare the toolbar's menu.
// Kotlin reaches the package-private fields from this package; the providers are reached through MenuHostHelper.onPrepareMenu.
package androidx.appcompat.widget

import menuhost.PrepareMenuProvider

val Toolbar.a: ActionMenuView? get() = mMenuView

val ActionMenuView?.t0: ActionMenuView? get() = this

fun ActionMenuView.isOverflowShowing(): Boolean = isOverflowMenuShowing

val Toolbar.G0: ToolbarMenuHost get() = ToolbarMenuHost(this)

class ToolbarMenuHost(private val toolbar: Toolbar) {
    /** The menu host's providers, as one entry that asks them all (MenuHostHelper.onPrepareMenu) about the toolbar's menu. */
    val c: List<PrepareMenuProvider> get() = listOf(PrepareMenuProvider(toolbar.mMenuHostHelper, toolbar.menu))
}
