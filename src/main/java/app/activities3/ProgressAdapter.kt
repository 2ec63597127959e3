/*
 * Binds the progress card: each bind hooks the holder to the item's view model through three
 * forever-observers and gives its three buttons listeners. Goal values reach a mode-0
 * ProgressObserver and target values a mode-1 one, and both pick messages from the id pools kept
 * here. These observers have no lifecycle owner, so each holder's unregister closures are stored
 * and run before its next bind and on recycle.
 */
package app.activities3

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.ViewBindingDelegate
import app.ui.workout.ObserverFunctionAdapter
import app.lambda.DispatchFunction

class ProgressAdapter :
    ViewBindingDelegate(14, false) {
    var viewModel: StatsViewModel? = null

    // String resource ids picked at random by how far the goal has been reached
    val textsLow = listOf(2131951640, 2131951641, 2131951642)
    val textsMid = listOf(2131951636, 2131951637, 2131951638, 2131951639)
    val textsHigh = listOf(2131951634, 2131951635)
    val textsFull = listOf(2131951633)

    /**
     * Keyed by holder so a rebind or recycle undoes only that holder's own observers.
     */
    private val observerRemovals = HashMap<RecyclerView.ViewHolder, MutableList<() -> Unit>>()

    private fun removeObservers(holder: RecyclerView.ViewHolder) {
        // remove() also drops the entry, so a second call for the same holder does nothing.
        observerRemovals.remove(holder)?.forEach { it() }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) {
        holder as ProgressViewHolder
        item as TopItem
        // Set before the goal read below, and mode-1 observers also read the goal through it.
        val vm = item.viewModel.also { viewModel = it }
        removeObservers(holder)

        // Goal changes run mode 0 and target changes run mode 1 of the same observer class. Every
        // bind replaces the observers registered by the previous bind of this holder.
        val goal = viewModel?.goal
        val goalObserver = ObserverFunctionAdapter(ProgressObserver(holder, this) as (Any?) -> Any?, 5)
        goal?.observeForever(goalObserver)
        val dayObserver = ObserverFunctionAdapter(DispatchFunction(holder, 5) as (Any?) -> Any?, 5)
        vm.selectedDay.observeForever(dayObserver)
        val targetObserver = ObserverFunctionAdapter(ProgressObserver(this, holder) as (Any?) -> Any?, 5)
        vm.target.observeForever(targetObserver)
        // The closures capture this bind's goal and vm, so they unregister from those LiveData
        // even after viewModel changes.
        observerRemovals[holder] = mutableListOf<() -> Unit>(
            { goal?.removeObserver(goalObserver) },
            { vm.selectedDay.removeObserver(dayObserver) },
            { vm.target.removeObserver(targetObserver) }
        )

        with(holder.binding) {
            addButton.setOnClickListener(CounterClickListener2(item, 0))
            editButton.setOnClickListener(CounterClickListener2(item, 1))
            deleteButton.setOnClickListener(CounterClickListener2(item, 2))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        removeObservers(holder)
        viewModel = null
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(2131558506, parent, false)
        return ProgressViewHolder(view)
    }
}
