// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 0: a model that updates itself when run.
package app.module

fun interface ModelBase {
    fun update()
}
