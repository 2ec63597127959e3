// Stands in for a library entry that app.sorting.SortComparator kind 21 orders by a.
package app.helpers2

class F_2(@JvmField val a: Int)
