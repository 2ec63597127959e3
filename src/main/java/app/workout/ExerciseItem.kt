package app.workout

/**
 * What workouts, sets and actions share: the body parts they train, as stored codes.
 */
interface ExerciseItem {
    val exerciseParts: List<Int>

    // Codes with no matching BodyPart are dropped.
    val bodyParts: List<BodyPart>
        get() = exerciseParts.mapNotNull { code -> BodyPart.entries.find { it.value == code } }
}
