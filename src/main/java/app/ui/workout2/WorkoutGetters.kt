package app.ui.workout2

import app.workout.BodyPart
import app.workout.Workout

// The workout detail composables read Workout's values in getter form (its Kotlin properties under Java names).

fun Workout.getId(): String = id

/** The body parts the workout trains (ExerciseItem.bodyParts). */
fun Workout.getBodyParts(): List<BodyPart> = bodyParts

/** The info card's exercise count: the actions of all its sets ("exercises" as the card counts them). */
fun Workout.getExerciseCount(): Int = sets.sumOf { it.actions.size }

/** The detail cover: the workout's background picture (the page's cover, as the plan cards load it). */
fun Workout.getCoverUrl(): String = backgroundUrl

/** The cover's fallback: the workout's entrance picture (its list icon). */
fun Workout.getThumbnailUrl(): String = entranceUrl

/** The workout's preview video: its first exercise's first video (a workout holds no video of its own). */
fun Workout.getVideoUrl(): String = sets.firstOrNull()?.actions?.firstOrNull()?.resources?.firstOrNull().orEmpty()

/** The preview's poster: that first exercise's cover. */
fun Workout.getPosterUrl(): String = sets.firstOrNull()?.actions?.firstOrNull()?.coverUrl.orEmpty()

/** The page title: the workout's name. */
fun Workout.getTitle(): String = name

/** The part of the title drawn in the accent colour: the workout's scheme name where the name holds it. */
fun Workout.getSubtitle(): String = schemeName

/** The part of an exercise row's name drawn in the accent colour: its set's title where the name holds it. */
fun app.workout.Action.getHighlight(): String = actionExtra.setTitle
