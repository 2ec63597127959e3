// Stands in for a Facebook SDK report entry that app.sorting.SortComparator kinds 15/16 order newest first by its time g.
package L6

class d_2(@JvmField val g: Long?)
