// Stand-ins for library internals merged into app.tasks.TaskDispatcher (kinds 7, 8, 9): a closable state scope, a state update that is marked invalidated before it is dispatched, and an observer that is disposed.
package app.state

interface StateScope : java.io.Closeable

abstract class StateUpdate {
    var invalidated: Boolean = false
    abstract fun dispatch()
}

interface StateObserver {
    fun dispose()
}
