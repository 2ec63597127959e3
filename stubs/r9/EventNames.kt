// The length of an event file's name without its flag: "event" and a 10-digit counter (app.events2.EventFileStore
// names them "event%010d", app.sorting.SortComparator kind 25 compares that prefix).
package r9

object a_2 {
    @JvmField val f: Int = "event".length + 10
}
