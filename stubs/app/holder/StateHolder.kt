// Stand-in for a library internal (a config manager) merged into app.tasks.TaskDispatcher kinds 11 and 12: its value definitions, the snapshot loaded from its source, the writer that stores it, whether it is active, and its content (event handler or service hosts).
package app.holder

class StateHolder(
    @JvmField var definitions: Any?,
    @JvmField var source: Any?,
    @JvmField var writer: Any?,
    @JvmField var content: Any?,
) {
    @JvmField var snapshot: Any? = null
    @JvmField var active: Boolean = false
}
