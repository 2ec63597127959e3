// Library names for app.util2.TaggedWrapper: RecyclerView's LayoutManager and LayoutParams,
// and a stand-in for NestedScrollView's differential-motion fling target (Scrollable:
// scrollBy(pixels), the scroll direction, abortScroll).
package app.recycler

interface Scrollable {
    fun scrollBy(f: Float): Boolean
    fun getScrollDirection(): Float
    fun abortScroll()
}
