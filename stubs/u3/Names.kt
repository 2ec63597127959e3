// Stands in for a library entry that app.sorting.SortComparator kind 28 orders by c, then b.
package u3

class b_2(@JvmField val c: Int, @JvmField val b: Int)
