// Stands in for Compose runtime's MutableVector (and its list view) as app.ui.workout.DispatchingLambda uses them: content,
// size, add; a list view's vector and get(index).
package collection

class NodeVector(initial: Array<out Any?> = emptyArray()) {
    private val items = ArrayList<Any?>().apply { initial.forEach { if (it != null) add(it) } }

    val content: Array<Any?> get() = items.toTypedArray()
    val size: Int get() = items.size

    fun add(value: Any?) {
        items.add(value)
    }

    /** Removes and answers the last element (null when empty). */
    fun removeLast(): Any? = if (items.isEmpty()) null else items.removeAt(items.size - 1)
}

class NodeVectorList(val vector: NodeVector) {
    fun get(index: Int): Any? = vector.content[index]
}
