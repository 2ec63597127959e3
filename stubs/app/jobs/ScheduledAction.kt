// Stands in for a library's scheduled action (which one is not known from the code): perform runs its work.
package app.jobs

class ScheduledAction(private val action: Runnable) {
    fun perform() = action.run()
}
