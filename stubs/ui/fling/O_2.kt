// Stands in for a library entry that app.sorting.SortComparator kind 26 orders by a, descending.
package ui.fling

class O_2(@JvmField val a: Int)
