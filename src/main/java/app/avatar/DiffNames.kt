package app.avatar

import androidx.recyclerview.widget.DiffUtil
import app.config3.TagLogger
import app.util.Logger2

/** LoadCoroutine's diff kind under its names: the differ (app.common.ListDiffer) and its log. */
typealias DiffAdapter = app.common.ListDiffer

/** Compares an old and a new list by their items' equality (kind 1: the same item is an equal one). */
class ItemDiffCallback(private val oldItems: List<Any?>, private val newItems: List<Any?>, private val kind: Int) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
}

/** The differ's error log: the shared debug log, written while TagLogger is on. */
internal object Logger {
    val enabled: Boolean get() = TagLogger.enabled
    fun e(error: Throwable) = Logger2.log(error)
}
