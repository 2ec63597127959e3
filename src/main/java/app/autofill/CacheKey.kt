/*
 * Key object that compares by its item list, its optional extra rectangle and the identity of its
 * type object. Each instance also draws a fresh uniqueId, which equals and hashCode ignore, so
 * equal keys can carry different ids.
 */
package app.autofill

import androidx.compose.ui.geometry.Rect
import app.guide.TextForwarder
import app.ids.idCounter

/**
 * 缓存键。
 *
 * @property items 项列表
 * @property type 类型
 */
class CacheKey(val items: List<*>, val type: TextForwarder) {
    /**
     * Mutable, yet part of equals and hashCode, so changing it while the key sits in a hash map
     * leaves the entry in the wrong bucket.
     */
    var extra: Rect? = null

    /**
     * 唯一标识这个缓存键的ID。
     * 基于原子计数器[idCounter]生成
     */
    val uniqueId = idCounter.addAndGet(1)

    /**
     * 比较两个缓存键的相等性。
     * 比较items、extra和type三个字段，type按引用比较。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return items == other.items &&
                extra == other.extra &&
                type === other.type
    }

    /**
     * 基于items、extra和type计算哈希码。
     * 使用31作为乘数，是常见的哈希码生成策略。
     */
    override fun hashCode(): Int {
        return (items.hashCode() * 31 + (extra?.hashCode() ?: 0)) * 31 + type.hashCode()
    }
}
