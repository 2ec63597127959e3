// Stand-in for AppCompat's DropDownListView (package-private in androidx.appcompat.widget) under the short name that
// compiled code uses: l0 is its pending hover-resolve runnable, which dispatch.TaskRunnable kind 6 (its
// ResolveHoverRunnable) clears before refreshing the drawable state.
package app.widget

import android.content.Context
import android.widget.ListView

open class k0_2(context: Context) : ListView(context) {
    @JvmField
    var l0: Runnable? = null

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
