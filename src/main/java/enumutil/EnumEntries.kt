package enumutil

import enums.EnumEntriesList

/** The entries of an enum class as an immutable list over its constants. */
fun enumEntriesOf(entries: Array<out Enum<*>>): List<Enum<*>> = entriesList<Nothing>(entries)

@Suppress("UNCHECKED_CAST")
private fun <E : Enum<E>> entriesList(entries: Array<out Enum<*>>): List<Enum<*>> =
    EnumEntriesList(entries as Array<out E>)
