// Stands in for the event handler that app.ui.workout.DispatchingLambda's last kind hands an event to.
package handler

fun interface EventHandler {
    fun handle(event: event.Event)
}
