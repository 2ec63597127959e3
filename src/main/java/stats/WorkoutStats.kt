package stats

/** Workout counters of this run: how many workouts a non-member has started (SwitchFunction1 kind 26 logs the total). */
object WorkoutStats {
    @JvmStatic
    var startTimes: Int = 0
}
