// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 11: writes config snapshots to its storage under its keys, then commits.
package app.writer

interface ConfigWriter {
    val storage: Any?
    val keys: Any?
    fun commit()
}
