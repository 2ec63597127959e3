/*
 * Runs one short suspending job per call, chosen by kind, and ignores the argument it is invoked
 * with. Kind 0 emits value to the review view model, and kind 1 loads a stored push record and
 * hands it to the push listeners. Kinds 2 and 3 move a list to an item. Any other kind saves an
 * exercise built from a WorkoutData and, for cloud saves, raises the stored history count.
 */
package app.background

import app.achievement.dao.DbQueryAction
import app.billing2.UserDataStore
import app.coroutines.PushAlarmScheduler
import workout.ExerciseData
import app.guide.ui2.GuideUiUtils
import androidx.compose.foundation.lazy.LazyListState as ActivityTemplateState
import app.main.ui.PremiumState
import app.push.RemotePushReceiverData
import app.user.UserPrefs
import app.util4.UserInfoKey
import app.workout.WorkoutData
import app.workout.cloud.CloudWorkoutRepository
import app.workout.local.LocalWorkoutRepository
import life.enerjoy.push.db.RoomPush
import ui.fling.Continuation2 as FlingContinuation

/** Runs one of several short suspending tasks, selected by [kind]. */
class BackgroundTask(val target: Any?, val extraValue: Int, val value: Int, val kind: Int) : suspend (Any?) -> Unit {

    /**
     * Fixes kind at 1 and extraValue at 0, so this form always takes the push branch.
     */
    constructor(value: Int, pushData: RemotePushReceiverData) : this(pushData, 0, value, 1)

    /**
     * extraValue is 0 here, so kind 2 and the exercise branch get 0 for it.
     */
    constructor(target: Any?, value: Int, kind: Int) : this(target, 0, value, kind)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val vm = target as ReviewViewModel
                vm.lastPlanId.emit(value)
            }
            1 -> {
                val pushData = target as RemotePushReceiverData
                // A null result from the transaction ends the call, so listeners hear only about
                // pushes that were found.
                val push = GuideUiUtils.runTransactionSuspending(
                    PushAlarmScheduler.getDatabase().pushDao().database,
                    true, false, DbQueryAction(value, 5)) as RoomPush? ?: return
                PushAlarmScheduler.dispatchToListeners(
                    push.messageId, pushData.getTitle(), pushData.getDesc(), push.payload)
            }
            // extraValue goes as the first argument and value as the second.
            2 -> (target as ActivityTemplateState).snapToItem(extraValue, value)
            3 -> ActivityTemplateState.scrollToItem((target as FlingContinuation).scrollHolder.state, value)
            else -> {
                val workout = target as WorkoutData
                // value is the first field and extraValue becomes a Double. For example,
                // extraValue 30 becomes 30.0, and the record is stamped with the current time.
                val exercise = ExerciseData(value, workout.sessionToken, 0,
                    workout.pendingCount, extraValue.toDouble(), workout.stateHolder, System.currentTimeMillis())
                val repo = if (PremiumState.isVip()) CloudWorkoutRepository else LocalWorkoutRepository
                repo.saveExercise(exercise)
                // Only workouts stored in the cloud count towards the user's history total.
                if (repo === CloudWorkoutRepository) {
                    // Reads the stored count and writes back one more. For example, 4 is stored as
                    // 5.
                    val historyCount = UserPrefs.getUserWorkoutsHistoryCount() + 1
                    UserDataStore.put(UserInfoKey("userWorkoutsHistoryCount", 2), historyCount)
                }
            }
        }
    }
}
