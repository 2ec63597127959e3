package stats

/**
 * The finished workout's tallies that the workout-done review pages show (StepCollector kinds 8/9): how many exercises
 * were done and the calories burnt.
 */
data class ActivityTickState(val exerciseCount: Int = 0, val calories: Int = 0)
