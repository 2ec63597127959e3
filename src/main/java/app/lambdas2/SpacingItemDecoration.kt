/*
 * Adds item offsets to a RecyclerView, with the index choosing the mode. Index 0 casts the holder
 * to the FluentAdapter alias and gives each DetailSetItem a top gap: 32 dp for set 1 and 36 dp for
 * any other set. Any other index puts a 5 dp right gap after every item except the last.
 */
package app.lambdas2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeViewModel as FluentAdapter
import app.adapter2.MultiTypeAdapter
import app.plan.DetailSetItem
import app.billing.SharedUtils

class SpacingItemDecoration(
    private val adapterHolder: MultiTypeAdapter,
    val index: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (index) {
            0 -> {
                // The base call zeroes outRect first, so any item that fails the checks below gets
                // no offset.
                super.getItemOffsets(outRect, view, parent, state)
                // getChildAdapterPosition returns NO_POSITION (-1) for views without a bound
                // position, and the range check skips them.
                val position = parent.getChildAdapterPosition(view)
                with(adapterHolder as FluentAdapter) {
                    val items = this.items as List<*>
                    if (position >= 0 && position < items.size) {
                        (items[position] as? DetailSetItem)?.also {
                            outRect.top = if (it.setIndex == 1) SharedUtils.dpToPxInt(32) else SharedUtils.dpToPxInt(36)
                        }
                    }
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Every item except the last one gets a right gap
                if (position >= 0 && position < adapterHolder.items.size - 1) {
                    outRect.right = SharedUtils.dpToPxInt(5)
                }
            }
        }
    }
}
