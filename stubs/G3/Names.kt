// Stands in for a library's entry that app.sorting.SortComparator kinds 10/11 order by a (Int) and c (Float).
package G3

class q_2(@JvmField val a: Int, @JvmField val c: Float)
