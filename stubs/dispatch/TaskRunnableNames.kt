// Library members as dispatch.TaskRunnable's library kinds reach them (same package, so its lines stay as written).
// Kind 4, Material BottomSheetBehavior's settle runnable: M = the package-private viewDragHelper, L = state,
// C = setStateInternal (package-private, by reflection); ViewDragHelper f = continueSettling(true).
// Kind 7: SearchView.SearchAutoComplete f = its private mHasPendingShowSoftInputRequest. Kind 8: Toolbar a = its
// package-private mMenuView; ActionMenuView t0 = its overflow presenter (private, of a package-private class), whose
// l() shows the overflow menu (ActionMenuView.showOverflowMenu hands on to it).
package dispatch

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

internal val BottomSheetBehavior<*>.M: ViewDragHelper?
    get() = field(BottomSheetBehavior::class.java, "viewDragHelper").get(this) as ViewDragHelper?

internal val BottomSheetBehavior<*>.L: Int
    get() = state

internal fun BottomSheetBehavior<*>.C(state: Int) {
    BottomSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, state)
}

internal fun ViewDragHelper.f(): Boolean = continueSettling(true)

internal var SearchView.SearchAutoComplete.f: Boolean
    get() = field(SearchView.SearchAutoComplete::class.java, "mHasPendingShowSoftInputRequest").getBoolean(this)
    set(value) = field(SearchView.SearchAutoComplete::class.java, "mHasPendingShowSoftInputRequest").setBoolean(this, value)

internal val Toolbar.a: ActionMenuView?
    get() = field(Toolbar::class.java, "mMenuView").get(this) as ActionMenuView?

internal class OverflowPresenter(private val menuView: ActionMenuView) {
    fun l(): Boolean = menuView.showOverflowMenu()
}

internal val ActionMenuView.t0: OverflowPresenter?
    get() = if (field(ActionMenuView::class.java, "mPresenter").get(this) != null) OverflowPresenter(this) else null
