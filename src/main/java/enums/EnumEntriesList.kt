/*
 * Exposes an enum's constants array as a read-only List. Membership and index queries look up each
 * element's ordinal instead of scanning, and serialization goes only through EnumEntriesProxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

@PublishedApi
internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<out E>) : AbstractList<E>(), Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * An element counts as present only if the slot at its ordinal holds that same instance; e.g.
     * with entries [A, B], a constant with ordinal 2 misses because getOrNull returns null.
     */
    override fun contains(element: E): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun indexOf(element: E): Int {
        val index = element.ordinal
        return if (entries.getOrNull(index) === element) index else -1
    }

    override fun lastIndexOf(element: E): Int {
        val index = element.ordinal
        return if (entries.getOrNull(index) === element) index else -1
    }

    private fun writeReplace(): Any = EnumEntriesProxy(entries)
    private fun readObject(stream: ObjectInputStream): Unit = throw InvalidObjectException("Deserialization is supported via proxy only")
}
