// Library names: RecyclerView's DiffUtil under the names LoadCoroutine's diff kind uses (DiffResult,
// DiffCalculator.calculate = calculateDiff).
package app.avatar

import androidx.recyclerview.widget.DiffUtil

object DiffCalculator {
    @JvmStatic
    fun calculate(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)
}
