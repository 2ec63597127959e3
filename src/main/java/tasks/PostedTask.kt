package tasks

import app.adapter.ViewTypeAdapter
import profile.ui.WeightChartViewHolder

/**
 * A task posted on a view. Kind 23 (WeightChartListener mode 1, run when WeightChartBuilder.pool reports a stored weight):
 * redraws the profile's weight chart row, as WeightChartListener mode 0 does after a date change.
 */
class PostedTask(val kind: Int, val owner: Any?, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                val holder = target as WeightChartViewHolder
                (owner as ViewTypeAdapter).requireAttached().notifyItemRangeChanged(holder.bindingAdapterPosition, 1, "updateChart")
            }
            else -> throw IllegalArgumentException("no posted task of kind $kind")
        }
    }
}
