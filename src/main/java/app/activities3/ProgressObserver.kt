/*
 * Updates a progress card when the goal count or the target changes. It sets the count or goal
 * text and the arc, then shows a randomly picked message whose "[duration]" placeholder becomes
 * the percent reached.
 */
package app.activities3

import app.ui2.StringResources
import app.util9.AppUtils
import randomness.DefaultRandom
import kotlin.math.min

// Mode 0 follows the goal value, mode 1 follows the target.
class ProgressObserver private constructor(
    val mode: Int,
    val holder: ProgressViewHolder,
    val adapter: ProgressAdapter
) : Function1<Int, Unit> {

    constructor(holder: ProgressViewHolder, adapter: ProgressAdapter) : this(0, holder, adapter)

    constructor(adapter: ProgressAdapter, holder: ProgressViewHolder) : this(1, holder, adapter)

    override operator fun invoke(value: Int) {
        when (mode) {
            0 -> {
                val binding = holder.binding
                binding.countText.text = value.toString()
                // The arc is capped at its current max, which the mode-1 branch sets to the
                // target.
                binding.progressArc.progress = min(value.toFloat(), binding.progressArc.max.toFloat())
                val ratio = value.toFloat() / DailyGoal.get()
                // For example, a value of 150 against a daily goal of 300 gives 0.5, so the middle
                // pool is used and "50%" is shown.
                val textPool = when {
                    ratio < 0.2 -> adapter.textsLow
                    ratio < 0.8 -> adapter.textsMid
                    ratio < 1 -> adapter.textsHigh
                    else -> adapter.textsFull
                }
                val text = textPool.random(DefaultRandom.instance)
                val localizedText = AppUtils.getLocalizedString(text)
                binding.durationText.text = localizedText.replace("[duration]", "${(ratio * 100).toInt()}%")
            }
            else -> {
                // The goal comes from the adapter's current view model and counts as 0 when there
                // is none or no value yet.
                val goal = adapter.viewModel?.goal?.value ?: 0
                holder.binding.progressArc.max = value
                holder.binding.progressArc.progress = min(goal.toFloat(), value.toFloat())
                holder.binding.goalText.text = StringResources.formatString(2131951632, value)
                val ratio = goal.toFloat() / value
                // A goal of 240 against a target of 300 gives exactly 0.8, which is not below 0.8,
                // so the high pool is used and "80%" is shown.
                val textPool = when {
                    ratio < 0.2 -> adapter.textsLow
                    ratio < 0.8 -> adapter.textsMid
                    ratio < 1 -> adapter.textsHigh
                    else -> adapter.textsFull
                }
                val text = textPool.random(DefaultRandom.instance)
                val localizedText = AppUtils.getLocalizedString(text)
                holder.binding.durationText.text = localizedText.replace("[duration]", "${(ratio * 100).toInt()}%")
            }
        }
    }

}
