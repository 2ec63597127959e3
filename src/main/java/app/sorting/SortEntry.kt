package app.sorting

/** An entry ordered by its sort key (SortComparator kind 0). */
data class SortEntry(val sortKey: Int)
