// Stands in for a library entry that app.sorting.SortComparator kind 19 orders by b, descending.
package i4

class d_2(@JvmField val b: Int)
