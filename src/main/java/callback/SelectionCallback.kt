package callback

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a list diff's updates to the adapter that shows the list (kind 14: app.home.HomeViewModel's list adapter).
 */
class SelectionCallback(private val adapter: RecyclerView.Adapter<*>, @JvmField val kind: Int) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)

    override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyItemRangeChanged(position, count, payload)
}
