// Stand-in for a library channel that hands lists of items to its sink (one list, or all of an ArrayList).
package channels

class ListChannel(val sink: Sink) {
    interface Sink {
        fun emit(items: List<*>)
        fun emitAll(items: ArrayList<*>)
    }
}
