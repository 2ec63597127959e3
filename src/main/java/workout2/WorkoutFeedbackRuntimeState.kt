package workout2

import java.io.Serializable

/**
 * Serializable for WorkoutExperienceRestoreState, so the collection fields must hold serializable
 * implementations.
 */
data class WorkoutFeedbackRuntimeState(
    val finishedActions: Set<String>,
    val skippedActions: Set<String>,
    val emittedComboCounts: Set<Int>,
    val ordinaryComboCount: Int,
    val hasEmittedFullCombo: Boolean,
    val courseProgress: Int,
    val calories: Float,
    val soundCycle: List<CountdownSound>,
    val lastSound: String?,
    val reservedSounds: Map<CountdownSound, Int>,
    val naturalCompletionCount: Int
) : Serializable {

    /*
     * The snapshot as the player's prepare restores a WorkoutFeedbackBuilder from it (WorkoutSuspendLambda kind 23,
     * the same names on both): finished and skipped actions by exercise index (entries that are no index are left
     * out), the emitted combo counts, the combo count, the full-combo flag, the calories, the course progress,
     * the natural completions, the sound cycle, the last sound and the reserved sounds.
     */
    val doneIndices: List<Int>
        get() = finishedActions.mapNotNull { it.toIntOrNull() }
    val skippedIndices: List<Int>
        get() = skippedActions.mapNotNull { it.toIntOrNull() }
    val marks: Set<Int>
        get() = emittedComboCounts
    val reachedCount: Int
        get() = ordinaryComboCount
    val state: Boolean
        get() = hasEmittedFullCombo
    val extras: Float
        get() = calories
    val currentIndex: Int
        get() = courseProgress
    val flags: Int
        get() = naturalCompletionCount
    val entries: List<CountdownSound>
        get() = soundCycle
    val notes: String?
        get() = lastSound
    val values: Map<CountdownSound, Int>
        get() = reservedSounds

    // The walkthrough index is always 0 and still takes part in hashCode and toString.
    override fun hashCode(): Int {
        // Uses every constructor property, so it stays consistent with the generated equals. A new
        // property must be added here and in toString.
        var result = finishedActions.hashCode()
        result = 31 * result + skippedActions.hashCode()
        result = 31 * result + emittedComboCounts.hashCode()
        result = 31 * result + ordinaryComboCount
        result = 31 * result + hasEmittedFullCombo.hashCode()
        result = 31 * result + courseProgress
        result = 31 * result + calories.hashCode()
        result = 31 * result + soundCycle.hashCode()
        result = 31 * result + (lastSound?.hashCode() ?: 0)
        result = 31 * result + reservedSounds.hashCode()
        // Mixes in the fixed walkthrough index. Removing this step changes every hash value.
        result = 31 * result + 0
        result = 31 * result + naturalCompletionCount
        return result
    }

    /**
     * Prints walkthroughIndex as a literal 0, matching the constant in hashCode.
     */
    override fun toString(): String =
        "WorkoutFeedbackRuntimeState(finishedActions=$finishedActions, skippedActions=$skippedActions, " +
            "emittedComboCounts=$emittedComboCounts, ordinaryComboCount=$ordinaryComboCount, " +
            "hasEmittedFullCombo=$hasEmittedFullCombo, courseProgress=$courseProgress, calories=$calories, " +
            "soundCycle=$soundCycle, lastSound=$lastSound, reservedSounds=$reservedSounds, " +
            "walkthroughIndex=0, naturalCompletionCount=$naturalCompletionCount)"
}
