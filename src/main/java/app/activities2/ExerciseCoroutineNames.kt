package app.activities2

import app.activities3.StatsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The day-calories store as app.activities3.ActivitiesLoadCoroutine launches it on the main scope once a day's kcal
 * total is read: ExerciseCoroutine(day, stats, expected, completion, value) runs storeDayCalories with them.
 */
class ExerciseCoroutine(
    @JvmField val day: Int,
    @JvmField val stats: StatsViewModel,
    @JvmField val expected: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val value: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = storeDayCalories(day, stats, expected, value)
}

/**
 * The workout's progress snapshot save that startBackgroundWork runs on Dispatchers.IO: FeedbackCoroutine kind 0
 * (VersionResult totals into an ExerciseData, stored in the VIP or the local repository). The two ints are the
 * decompiled coroutine's own kind and label; the save takes no arguments.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
suspend fun ReviewViewModel.saveReview(variant: Int, label: Int) {
    (FeedbackCoroutine(this, null, 0) as suspend (Any?) -> Any?).invoke(null)
}
