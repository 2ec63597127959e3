package app.util4

import app.home.DiffItem

/**
 * Compares items of two lists by position. [DiffItem] pairs decide for themselves;
 * other items are compared by equality or by hash code. Positions outside a list give null.
 */
class DiffCallback(val oldList: List<Any?>, val newList: List<Any?>, @Suppress("UNUSED_PARAMETER") mode: Int) {
  fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Out-of-range positions read as null, so two out-of-range positions count as the same item.
    val oldItem = oldList.getOrNull(oldItemPosition)
    val newItem = newList.getOrNull(newItemPosition)
    val oldIsDiffItem = oldItem as? DiffItem
    val newIsDiffItem = newItem as? DiffItem
    // Both items must be DiffItem; if only one is, plain equality decides.
    return if (oldIsDiffItem != null && newIsDiffItem != null) {
      oldIsDiffItem.isSameKind(newItem)
    } else oldItem == newItem
  }

  fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldList.getOrNull(oldItemPosition)
    val newItem = newList.getOrNull(newItemPosition)
    val oldIsDiffItem = oldItem as? DiffItem
    val newIsDiffItem = newItem as? DiffItem
    return if (oldIsDiffItem != null && newIsDiffItem != null) {
      oldIsDiffItem.isSameContent(newItem)
    } else oldItem.hashCode() == newItem.hashCode()
  }

  fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val oldItem = oldList.getOrNull(oldItemPosition)
    val newItem = newList.getOrNull(newItemPosition)
    // Null unless both items are DiffItem.
    return if (oldItem is DiffItem && newItem is DiffItem) oldItem.getChangePayload(newItem) else null
  }
}
