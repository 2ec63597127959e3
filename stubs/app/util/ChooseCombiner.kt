// Stands in for a library holder of change listeners in its compiled form (WorkoutLambdaDispatcher kind 1 adds a listener to
// its list; which library's holder it is isn't told and nothing in the app makes one): the listeners, held in order.
package app.util

class ChooseCombiner {
    @JvmField
    val listeners: MutableList<(Any?) -> Unit> = ArrayList()
}
