// Library names: RecyclerView's ViewBoundsCheck.Callback (package-private: BoundsCallback stands in, with the
// child offsets TaggedHolder names), the LayoutManager that it measures and RecyclerView.LayoutParams.
package recycler

import android.view.View

interface BoundsCallback {
    fun getParentStart(): Int
    fun getChildAt(index: Int): View?
    fun getParentEnd(): Int
    fun getOffsetLeft(view: View): Int
    fun getOffsetRight(view: View): Int
}
