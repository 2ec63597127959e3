// Stands in for the event that app.ui.workout.DispatchingLambda's last kind hands on (handler.EventHandler).
package event

interface Event
