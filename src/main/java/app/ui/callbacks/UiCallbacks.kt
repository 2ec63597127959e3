package app.ui.callbacks

/**
 * Small callbacks that the merged UI tasks hand on, by kind. Kind 13 is the frame callback of a task that only waits
 * for the next frame (PlanSuspendTask task 2), so it does nothing with the frame time.
 */
class UiCallbacks(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(frameTimeNanos: Any?): Any? = Unit
}
