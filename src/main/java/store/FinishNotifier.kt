package store

/** Told that a workout has been finished. */
fun interface FinishNotifier {
    fun notifyFinish(workoutId: String)
}
