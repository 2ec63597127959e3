// Library names for app.util2.TaggedWrapper: camera-core's Futures; stand-ins for its FutureCallback (Observer:
// onSuccess/onFailure) and RecyclerView's ViewBoundsCheck.Callback in the vertical direction (Disposable: child
// offsets, the parent's top padding as getChildCount, its height less the bottom padding as getRemainingHeight).
package app.futures

import android.view.View

interface Observer {
    fun onSuccess(obj: Any?)
    fun onFailure(error: Throwable)
}

interface Disposable {
    fun getTopOffset(view: View?): Int
    fun getBottomOffset(view: View?): Int
    fun getChildAt(index: Int): View?
    fun getChildCount(): Int
    fun getRemainingHeight(): Int
}
