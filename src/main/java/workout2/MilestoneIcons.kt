/*
 * Maps a completed count to an IconSpec (two floats and a drawable) and turns Milestone feedback
 * that has no icon into plain Exercise feedback. iconFor chooses the icon. normalizeMilestone
 * calls iconFor and, when it returns null, rewrites the feedback.
 */
package workout2

import life.enerjoy.justfit.R

internal object MilestoneIcons {
    /**
     * Keys are exact counts: 3, then every multiple of 5 from 5 to 65. A count such as 7 or 70 has
     * no entry.
     */
    private val iconsByCount: Map<Int, IconSpec> = mapOf(
        3 to IconSpec(281.0f, 98.0f, R.drawable.ic_workout_feedback_milestone_3),
        5 to IconSpec(281.0f, 97.0f, R.drawable.ic_workout_feedback_milestone_5),
        10 to IconSpec(309.0f, 101.0f, R.drawable.ic_workout_feedback_milestone_10),
        15 to IconSpec(309.0f, 101.0f, R.drawable.ic_workout_feedback_milestone_15),
        20 to IconSpec(321.0f, 102.0f, R.drawable.ic_workout_feedback_milestone_20),
        25 to IconSpec(321.0f, 102.0f, R.drawable.ic_workout_feedback_milestone_25),
        30 to IconSpec(323.0f, 104.0f, R.drawable.ic_workout_feedback_milestone_30),
        35 to IconSpec(323.0f, 104.0f, R.drawable.ic_workout_feedback_milestone_35),
        40 to IconSpec(327.0f, 103.0f, R.drawable.ic_workout_feedback_milestone_40),
        45 to IconSpec(327.0f, 103.0f, R.drawable.ic_workout_feedback_milestone_45),
        50 to IconSpec(323.0f, 103.0f, R.drawable.ic_workout_feedback_milestone_50),
        55 to IconSpec(323.0f, 102.0f, R.drawable.ic_workout_feedback_milestone_55),
        60 to IconSpec(324.0f, 104.0f, R.drawable.ic_workout_feedback_milestone_60),
        65 to IconSpec(323.0f, 104.0f, R.drawable.ic_workout_feedback_milestone_65)
    )

    private val defaultIcon = IconSpec(296.0f, 82.0f, R.drawable.ic_workout_feedback_star_5_star)

    fun iconFor(completedCount: Int?, isFullCombo: Boolean): IconSpec? = when {
        // This is checked first, so a full combo gets the default icon whatever the count is, even
        // null.
        isFullCombo -> defaultIcon
        completedCount != null -> iconsByCount[completedCount]
        else -> null
    }

    fun WorkoutFeedback.normalizeMilestone(): WorkoutFeedback =
        if (type == FeedbackType2.Milestone && iconFor(completedCount, isFullCombo) == null) {
            // Example: a Milestone with count 7 and no full combo finds no icon, so it becomes
            // Exercise with copyId 0 and both flags cleared.
            copy(
                type = FeedbackType2.Exercise,
                copyId = 0,
                isDeferred = false,
                isFullCombo = false
            )
        } else {
            this
        }

    /** The same, as the overlay calls it (the receiver as the argument). */
    @JvmName("normalizeMilestoneOf")
    fun normalizeMilestone(feedback: WorkoutFeedback): WorkoutFeedback = feedback.normalizeMilestone()
}
