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
) : Serializable
