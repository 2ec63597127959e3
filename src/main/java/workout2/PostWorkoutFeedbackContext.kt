/*
 * Workout identifiers with mutable flags: submitted starts null and dismissed starts false.
 */
package workout2

data class PostWorkoutFeedbackContext(
    val workoutId: String,
    val pathId: String?,
    val pathDayIndex: Int?,
    val planLessonIdentity: String?
) {
    var submitted: Boolean? = null
    var dismissed = false
}
