package listing

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose items are swapped whole (app.subscribe2.SwitchFunction1 kind 9): the old items are reported
 * removed and the new ones inserted through [observable].
 */
abstract class ItemsAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var items: List<Any?> = emptyList()
    val observable = ItemsObservable(this)

    override fun getItemCount(): Int = items.size

    class ItemsObservable(private val adapter: RecyclerView.Adapter<*>) {
        fun notifyRemoved(start: Int, count: Int) = adapter.notifyItemRangeRemoved(start, count)

        fun notifyInserted(start: Int, count: Int) = adapter.notifyItemRangeInserted(start, count)
    }
}
