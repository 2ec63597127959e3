// Library names: Material SideSheetBehavior's private viewDragHelper (i), its state (h_3) and setStateInternal (r),
// as DispatchRunnable kind 7 (the sheet's settle runnable) reads them; TextInputLayout's input frame (d).
package app.compose

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = SideSheetBehavior::class.java.getDeclaredField("viewDragHelper").let { it.isAccessible = true; it.get(this) as ViewDragHelper? }

val SideSheetBehavior<*>.h_3: Int get() = state

fun SideSheetBehavior<*>.r(state: Int) {
    SideSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType).let {
        it.isAccessible = true
        it.invoke(this, state)
    }
}

/** The frame that holds the edit text (TextInputLayout's first child). */
val TextInputLayout.d: View get() = getChildAt(0)

/** ViewDragHelper.continueSettling with callbacks deferred (the settle runnable's form). */
fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)
