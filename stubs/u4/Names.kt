// Stands in for a library entry that app.sorting.SortComparator's last kind orders by b descending, then c, then d.
package u4

class D_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
