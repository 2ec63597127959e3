package app.common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * The app's list differ in AsyncListDiffer's form: a new list is compared with [currentList] off the main thread
 * (LoadCoroutine's diff kind) and applied on the main thread (WorkoutSuspendLambda kind 24 runs the same step as
 * [applyResult]): only the latest scheduled generation lands; the list goes to [adapter], the changes to [updateCallback].
 */
class ListDiffer(val adapter: Adapter, val updateCallback: ListUpdateCallback) {
    /** What the differ shows its list in. */
    interface Adapter {
        var items: List<Any?>
    }

    var maxScheduledGeneration = 0
    var currentList: List<Any?> = emptyList()

    /** The list shown now, which a new list is compared with. */
    val items: List<Any?> get() = currentList

    fun applyResult(generation: Int, newList: List<Any?>, diff: DiffUtil.DiffResult?, commit: () -> Unit) {
        if (generation == maxScheduledGeneration) {
            currentList = newList
            adapter.items = newList
            diff?.dispatchUpdatesTo(updateCallback)
            commit()
        }
    }
}
