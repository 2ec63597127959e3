/*
 * Adds spacing around RecyclerView items, with the kind of spacing fixed by a mode chosen at
 * construction. getItemOffsets reads each view's absolute adapter position. Mode 0 sets top gaps
 * for the first three positions, and modes 2 and 3 add a bottom gap under the last item only.
 * Other modes keep the default offsets.
 */
package profile.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util11.SharedUtils
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.v_2
import com.google.android.material.datepicker.x_2

class ProfileItemDecoration: RecyclerView.ItemDecoration {
    val mode: Int

    /**
     * A decoration built from a j_2 source always uses mode 1, which gets default offsets in
     * getItemOffsets.
     */
    constructor(source: j_2) : super() {
        mode = 1
        v_2.c(null)
        v_2.c(null)
    }

    constructor(type: Int) : super() {
        this.mode = type
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when(mode) {
            0 -> {
                val holder = parent.getChildViewHolder(view)
                // Despite its name, itemType is the absolute adapter position: position 0 gets
                // 36dp on top, 1 gets 27dp and 2 gets 14dp. Any other position, including -1 when
                // the holder has none, leaves outRect untouched.
                val itemType = holder?.absoluteAdapterPosition ?: -1
                val totalCount = parent.adapter?.itemCount ?: 0
                when (itemType) {
                    0 -> {
                        outRect.top = SharedUtils.dpToPxInt(36)
                    }
                    1 -> {
                        outRect.top = SharedUtils.dpToPxInt(27)
                    }
                    2 ->{
                        outRect.top = SharedUtils.dpToPxInt(14)
                    }
                    else -> {
                        SharedUtils.dpToPxInt(0)
                    }
                }
            }
            2 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val holder = parent.getChildViewHolder(view)
                val itemType = holder?.absoluteAdapterPosition ?: -1
                val totalCount = parent.adapter?.itemCount ?: 0
                // Only the last position gets the extra bottom gap, which is 80dp here and 24dp in
                // mode 3.
                if(itemType == totalCount - 1) {
                    outRect.bottom = SharedUtils.dpToPxInt(80)
                }
            }
            3 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val holder = parent.getChildViewHolder(view)
                val itemType = holder?.absoluteAdapterPosition ?: -1
                val totalCount = parent.adapter?.itemCount ?: 0
                if(itemType == totalCount - 1) {
                    outRect.bottom = SharedUtils.dpToPxInt(24)
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            1 -> {
                if (view.adapter is x_2) {

                    if (view.layoutManager is GridLayoutManager) {
                        val adapter = view.adapter as x_2
                        val layoutManager = view.layoutManager as GridLayoutManager
                        throw NullPointerException()
                    }
                }
            }
            else -> {
            }
        }
    }

}
