package workout

/**
 * Plain value holder for one exercise record; equality and copy cover all seven fields.
 */
data class ExerciseData(
    val workoutId: String,
    val calories: Double,
    val duration: Int,
    val actionSize: Int,
    val workoutType: Int,
    val timestamp: Long,
    val round: Int
) {
    /**
     * The order the record's builders pass it in (app.activities2.FeedbackCoroutine kind 0, app.background.BackgroundTask):
     * (Int, id, Int, Int, Double, Int, time). The id, the one Double and the time go to their fields by type,
     * the four Ints to duration, actionSize, workoutType and round in the order both declare them.
     */
    constructor(duration: Int, workoutId: String, actionSize: Int, workoutType: Int, calories: Double, round: Int, timestamp: Long) :
        this(workoutId, calories, duration, actionSize, workoutType, timestamp, round)
}
