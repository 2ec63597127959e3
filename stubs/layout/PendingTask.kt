// Stands in for a Compose UI internal queued task as app.subscribe2.SwitchFunction1 kind 18 runs each of a vector's
// entries (perform()); Compose's LayoutCoordinates (kind 4).
package layout

fun interface PendingTask {
    fun perform()
}
