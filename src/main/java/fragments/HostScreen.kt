package fragments

/**
 * A dialog's final admission: asked with the activity that the queue is about to show the dialog
 * on; false drops the dialog (WorkoutDoneAction's check that its workout screen is still ready).
 */
typealias HostScreen = (android.app.Activity) -> Boolean
