/*
 * One callback with two behaviors, chosen by constructor argument order. The (gate, holder)
 * constructor sets mode 0: the Int argument is stored under "Weight" in WeightChartBuilder.values,
 * and the adapter from requireAttached() is notified of one changed item at the holder's position
 * with payload "updateChart". The (holder, gate) constructor sets mode 1: a PostedTask(23, gate,
 * holder) is posted to the item view and the argument is ignored.
 */
package profile.ui

import app.adapter.ViewTypeAdapter
import app.avatar.WeightChartBuilder
import tasks.PostedTask

class WeightChartListener : (Any?) -> Unit {
    @JvmField
    val mode: Int

    @JvmField
    val boostedGate: ViewTypeAdapter

    @JvmField
    val holder: WeightChartViewHolder

    constructor(gate: ViewTypeAdapter, holder: WeightChartViewHolder) {
        mode = 0
        boostedGate = gate
        this.holder = holder
    }

    constructor(holder: WeightChartViewHolder, gate: ViewTypeAdapter) {
        mode = 1
        this.holder = holder
        boostedGate = gate
    }

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val index = item as Int
                WeightChartBuilder.values["Weight"] = index
                val chartAdapter = boostedGate.requireAttached()
                val position = holder.bindingAdapterPosition
                chartAdapter.notifyItemRangeChanged(position, 1, "updateChart")
            }
            else -> {
                holder.itemView.post(PostedTask(23, boostedGate, holder))
            }
        }
    }
}
