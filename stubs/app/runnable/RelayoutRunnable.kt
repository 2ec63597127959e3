// Stands in for Material's carousel internal that LayoutChangeHandler (kind 2) posts when the carousel's view moves or
// resizes: the layout manager lays its items out again.
package app.runnable

import androidx.recyclerview.widget.RecyclerView

class RelayoutRunnable(private val layoutManager: RecyclerView.LayoutManager, private val kind: Int) : Runnable {
    override fun run() = layoutManager.requestLayout()
}
