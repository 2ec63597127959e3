// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 13: a snapshot update that is marked invalidated before it is dispatched.
package app.snapshot

abstract class SnapshotUpdate {
    var invalidated: Boolean = false
    abstract fun dispatch()
}
