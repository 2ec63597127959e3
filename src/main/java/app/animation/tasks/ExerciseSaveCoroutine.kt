/*
 * Runs one of three suspend routines selected by caseIndex, with owner, subject and extra cast to
 * whatever that case needs. Case 0 drives an AnimatableState frame by frame: it builds a FrameStep
 * each pass and loops while the awaited step returns true. Cases 1 and 2 look up a workout flow on
 * the fragment's exercise view model and collect it into an ExerciseSaveHandler. That handler gets
 * the same counts and results list in both, with final flag 0 for a RoomWSExercise and 1 for a
 * RoomExercise.
 */
package app.animation.tasks

import app.activities3.ActivitiesFragment
import app.activities3.ExerciseSaveHandler as ExerciseProgressCollector
import kotlinx.coroutines.Job
import frames.awaitInfiniteFrame
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import runtime.frameClockOf
import kotlin.coroutines.coroutineContext
import com.airbnb.lottie.compose.LottieCancellationBehavior

@Suppress("UNCHECKED_CAST")
suspend fun ExerciseSaveCoroutine(
    caseIndex: Int,
    owner: Any?,
    subject: Any?,
    count: Int,
    fallbackCount: Int,
    extra: Any?
): Any? = when (caseIndex) {
    0 -> {
        val behavior = owner as LottieCancellationBehavior
        val job = subject as Job
        val host = extra as AnimatableState
        // keep stepping frames until the frame step reports completion
        do {
            var target = count
            // With behavior ordinal 1 and a parent job no longer active, frames run toward
            // fallbackCount instead of count. For example, count 3 and fallbackCount 1 step toward
            // 1.
            if (behavior.ordinal == 1 && !job.isActive) {
                target = fallbackCount
            }
            // An Int.MAX_VALUE target goes through awaitInfiniteFrame with step flag 0. Any other
            // target waits on the frame clock of the current coroutine context with flag 1.
            val keepRunning = if (target == Int.MAX_VALUE) {
                awaitInfiniteFrame(FrameStep(host, target, 0))
            } else {
                frameClockOf(coroutineContext).awaitFrame(FrameStep(host, target, 1))
            }
        } while (keepRunning as Boolean)
        Unit
    }
    1 -> {
        val exercise = subject as RoomWSExercise
        val fragment = owner as ActivitiesFragment
        val progress = fragment.getExerciseViewModel().workoutFlow(exercise.workoutType, exercise.workoutId)
        val results = extra as ArrayList<Any?>
        progress.collect(ExerciseProgressCollector(count, fragment, fallbackCount, results, exercise, 0))
    }
    else -> {
        val exercise = subject as RoomExercise
        val fragment = owner as ActivitiesFragment
        val progress = fragment.getExerciseViewModel().workoutFlow(exercise.type, exercise.id)
        val results = extra as ArrayList<Any?>
        progress.collect(ExerciseProgressCollector(count, fragment, fallbackCount, results, exercise, 1))
    }
}
