// Stands in for library entries that app.sorting.SortComparator kinds 22/23 order by b (d_2 through its c_2 a).
package q4

class c_2(@JvmField val b: Int)
class d_2(@JvmField val a: c_2)
