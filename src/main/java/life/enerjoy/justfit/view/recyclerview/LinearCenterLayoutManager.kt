package life.enerjoy.justfit.view.recyclerview

import scroll.ConfigurableSmoothScroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Orientation 0 is LinearLayoutManager.HORIZONTAL, so items are laid out in a row.
 */
class LinearCenterLayoutManager protected constructor() : LinearLayoutManager(0) {

    override fun B0(recyclerView: RecyclerView, position: Int) {
        // Each call builds a new scroller aimed at the requested position.
        val smoothScroller = ConfigurableSmoothScroller(this, recyclerView.context)
        smoothScroller.targetPosition = position
        C0(smoothScroller)
    }
}
