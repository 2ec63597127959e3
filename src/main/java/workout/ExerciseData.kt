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
)
