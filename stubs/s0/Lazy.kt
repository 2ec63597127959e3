// Library name: Compose foundation's LazyListState (androidx.compose.foundation.lazy) under the short name s0.s.
package s0

typealias s = androidx.compose.foundation.lazy.LazyListState

/** Stands in for a library entry that app.sorting.SortComparator kind 27 orders by a. */
class o_2(@JvmField val a: Int)
