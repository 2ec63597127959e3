package selection

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.adapter2.MultiTypeAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

/**
 * The list differ of app.home.HomeViewModel: submit compares the shown list with the new one on
 * [dispatcher], then on the main thread shows the new list in [adapter], hands the changes to
 * [callback] and runs commit. Of lists submitted while an earlier one is being compared, the last wins.
 */
class SelectionState(
    private val adapter: MultiTypeAdapter,
    private val callback: ListUpdateCallback,
    private val dispatcher: CoroutineDispatcher,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The list shown now (app.lambdas2.MyPlanScrollListener reads it through HomeViewModel.adapter). */
    val items: List<Any>
        get() = adapter.items
    private var generation = 0

    /** submit under AsyncListDiffer's name, with a Runnable commit (app.dispatch4.TaskDispatcher's plan list). */
    fun submitList(list: List<Any>, commit: Runnable) = submit(list) { commit.run() }

    fun submit(submitted: List<Any>, commit: () -> Any?) {
        // a copy is shown: a caller may add to the list that it submitted and submit it again (ExerciseLoadCoroutine's late row)
        val list = submitted.toList()
        val runGeneration = ++generation
        val old = adapter.items
        if (old == list) {
            commit()
            return
        }
        dispatcher.asExecutor().execute {
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = old.size
                override fun getNewListSize(): Int = list.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean = old[oldPosition] == list[newPosition]
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = old[oldPosition] == list[newPosition]
            })
            mainHandler.post {
                if (generation == runGeneration) {
                    adapter.items = list
                    diff.dispatchUpdatesTo(callback)
                    commit()
                }
            }
        }
    }
}
