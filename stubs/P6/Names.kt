// Stands in for a Facebook SDK instrument entry: a its type, b its detail, c its time (app.sorting.SortComparator
// kind 17 orders newest first by c).
package P6

class a_2(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: Long?)
