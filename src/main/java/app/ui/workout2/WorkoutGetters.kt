package app.ui.workout2

import app.workout.BodyPart
import app.workout.Workout

// The workout detail composables read Workout's values in getter form (its Kotlin properties under Java names).

fun Workout.getId(): String = id

/** The body parts the workout trains (ExerciseItem.bodyParts). */
fun Workout.getBodyParts(): List<BodyPart> = bodyParts

/** The info card's exercise count: the actions of all its sets (A READING of "exercises"). */
fun Workout.getExerciseCount(): Int = sets.sumOf { it.actions.size }
