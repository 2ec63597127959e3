package life.enerjoy.justfit.view.recyclerview

import scroll.ConfigurableSmoothScroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Orientation 0 is LinearLayoutManager.HORIZONTAL, so items are laid out in a row. Smooth scrolls
 * centre the target item (ConfigurableSmoothScroller's centre mode).
 */
class LinearCenterLayoutManager protected constructor() : LinearLayoutManager(null, 0, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Each call builds a new scroller aimed at the requested position.
        val smoothScroller = ConfigurableSmoothScroller(this, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
