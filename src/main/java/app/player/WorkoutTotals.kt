package app.player

import androidx.lifecycle.MutableLiveData

/**
 * The totals over every finished workout: calories burned ([amount]) and minutes trained ([minutes]).
 * WorkoutSuspendLambda kind 17 fills them from exercise_statistical's sums; screens observe them.
 */
class WorkoutTotals {
    val amount = MutableLiveData<Double>()
    val minutes = MutableLiveData<Int>()

    companion object {
        /** The app's one set of totals. */
        val current = WorkoutTotals()
    }
}
