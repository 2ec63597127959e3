// Stands in for Kotlin's SequenceScope as app.animation.ViewGroupAction (androidx.core's View.allViews builder, written
// out) receives it: the scope that a sequence builder yields its values into, in order.
package app.sequence

class ScopeRunner {
    val values = ArrayList<Any?>()

    suspend fun yieldValue(value: Any?) {
        values.add(value)
    }

    suspend fun yieldAll(sequence: Sequence<Any?>) {
        values.addAll(sequence)
    }
}
