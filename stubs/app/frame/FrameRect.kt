// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 4: a frame area that refreshes itself when run.
package app.frame

fun interface FrameRect {
    fun refresh()
}
