package workout2

import java.io.Serializable

/**
 * Serializable because WorkoutSharedRestState holds it and is itself Serializable.
 */
data class WorkoutExperienceConfig(
    val preExercise: WorkoutPreExerciseConfig,
    val activeCountdownSound: CountdownSound,
    val feedback: FeedbackConfig,
    val restScreen: RestScreenType,
    val restMessageIds: List<String>,
    val completionSound: CountdownSound
) : Serializable {
    /** The active exercise's countdown sound, as the player's prepare reads it (WorkoutSuspendLambda kind 23: ToneVoice preloads the beeps). */
    val voiceMode: CountdownSound
        get() = activeCountdownSound
}
