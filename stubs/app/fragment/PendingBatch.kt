// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 16: a batch of pending items, each an app.fragment.PendingItem.
package app.fragment

interface PendingItem

class PendingBatch {
    val pendingItems: MutableList<Any?> = ArrayList()
}
