/*
 * Packs many unrelated one-argument lambdas into one class. Each kind casts its argument to the
 * type it expects, so passing the wrong type throws ClassCastException. Some kinds build other
 * instances and hand them on as lambdas: 6 maps carousel indices, 9 is the data-sync callback, and
 * 17 and 18 give slide offsets. The kinds cover sync triggers, challenge refreshes, an endlessly
 * repeating carousel, parsing of the rights JSON, slide transitions and switching between training
 * repositories.
 */
package app.achievement

import androidx.lifecycle.*

import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.MutableLiveData
import account.LoginState
import app.actions.ActionCallback
import app.boost.BoostManager
import app.boost.DataResultTypeToken
import app.carousel.CarouselComposables
import app.carousel.CarouselItems
import app.challenge.HeartChallengeState
import app.challenge.NewYearChallengeState
import app.common.DateUtils
import app.config3.TagLogger
import datasync.DataSyncStarter
import app.events.EventStore
import app.home.loader.DownloadRequest
import app.json.JsonUtils
import app.lambdas.LambdaDispatcher
import layout.LayoutScope
import app.locale.LocaleUtils
import app.main.ui.PremiumState
import app.store.StoreDefaults
import app.lanvafen.sync.ActionSyncManager
import app.workout2.ScreenSession
import app.workout2.ScreenSessionDisposable
import app.workout3.RoomTrainingRepository
import app.workout3.TrainingStreakRepository
import app.workout3.WorkoutSettings
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import sync.UserInfoSync
import java.text.SimpleDateFormat
import java.util.Objects

// Runs one of several small callbacks, selected by kind.
class MultiActionFunction1(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            if (value as Boolean) {
                // Only a true value starts an achievement sync; false does nothing.
                AchievementSyncManager.sync()
            }
            Unit
        }
        1 -> {
            // Reaching the logged-out state refreshes the heart challenge, and kind 2 does the
            // same when the plan string equals "JFPlan".
            if ((value as LoginState) == LoginState.NotLogin) {
                HeartChallengeState.refreshState()
            }
            Unit
        }
        2 -> {
            if ((value as String) == "JFPlan") {
                HeartChallengeState.refreshState()
            }
            Unit
        }
        3 -> {
            // Kinds 3 and 4 repeat the checks of kinds 1 and 2 for the new-year challenge.
            if ((value as LoginState) == LoginState.NotLogin) {
                NewYearChallengeState.refreshState()
            }
            Unit
        }
        4 -> {
            if ((value as String) == "JFPlan") {
                NewYearChallengeState.refreshState()
            }
            Unit
        }
        // The list claims Int.MAX_VALUE items, so it scrolls almost without end, and kind 6 folds
        // each index back onto the real carousel items.
        5 -> {
            (value as LazyListScope).items(
                Int.MAX_VALUE,
                LambdaDispatcher(1) as (Int) -> Any,
                MultiActionFunction1(6),
                CarouselComposables.itemContent,
            )
            Unit
        }
        // For example, with 5 carousel items, index 12 maps to 12 % 5 = 2; an empty item list
        // makes this throw ArithmeticException.
        6 -> (value as Int) % CarouselItems.items.size
        7 -> value as Long
        8 -> {
            if (value as Boolean) {
                // Kind 9 is passed as the completion callback and ignores the Boolean it receives.
                DataSyncStarter.startDataSync(MultiActionFunction1(9) as (Boolean) -> Unit)
            }
            Unit
        }
        9 -> {
            value as Boolean
            Unit
        }
        10 -> {
            value as String
            Unit
        }
        11 -> {
            // Null, empty or blank JSON is skipped, and a parse exception is swallowed, so rights
            // stays null and BoostManager.localPaths keeps its old value.
            val json = value as String?
            if (!json.isNullOrEmpty()) {
                val gson = JsonUtils.getGson()
                var rights: LoginResponseV2.Rights? = null
                if (!json.isBlank()) {
                    try {
                        rights = gson.fromJson(json, DataResultTypeToken().type)
                    } catch (e: Exception) {
                    }
                }
                if (rights != null) {
                    BoostManager.localPaths = rights.paths
                }
            }
            Unit
        }
        12 -> {
            value as OnBackPressedCallback
            Unit
        }
        13 -> {
            value as AnimatedContentTransitionScope<*>
            // Kinds 13 to 16 build horizontal slide transitions that each run for 800 ms and get
            // their offsets from a LambdaDispatcher or a nested instance.
            slideInHorizontally(
                animationSpec = tween(800),
                initialOffsetX = LambdaDispatcher(1) as (Int) -> Int,
            )
        }
        14 -> {
            value as AnimatedContentTransitionScope<*>
            slideOutHorizontally(
                animationSpec = tween(800),
                targetOffsetX = MultiActionFunction1(18) as (Int) -> Int,
            )
        }
        15 -> {
            value as AnimatedContentTransitionScope<*>
            // This entry starts half a width to the left while fading in, so with a width of 400
            // it slides in from -200.
            fadeIn(tween(800)) + slideInHorizontally(
                animationSpec = tween(800),
                initialOffsetX = MultiActionFunction1(17) as (Int) -> Int,
            )
        }
        16 -> {
            value as AnimatedContentTransitionScope<*>
            slideOutHorizontally(
                animationSpec = tween(800),
                targetOffsetX = LambdaDispatcher(1) as (Int) -> Int,
            )
        }
        // Integer division truncates toward zero, so a width of 401 gives -200.
        17 -> -(value as Int) / 2
        18 -> -(value as Int) / 2
        19 -> {
            val state = value as LoginState
            if (TagLogger.isEnabled) {
                Objects.toString(state)
            }
            // On logout, streaks are synced, the repository's current value is pushed to its live
            // data, then the completed count is refreshed, using the lanvafen or Room repository
            // by VIP status.
            if (state == LoginState.NotLogin) {
                TrainingStreakRepository.syncAll(
                    if (PremiumState.isVip()) LanvafenTrainingRepository.instance else RoomTrainingRepository.instance
                )
                val repository =
                    if (PremiumState.isVip()) LanvafenTrainingRepository.instance else RoomTrainingRepository.instance
                (repository.liveData as MutableLiveData<Any?>).k(repository.currentValue())
                (if (PremiumState.isVip()) LanvafenTrainingRepository.instance else RoomTrainingRepository.instance)
                    .refreshCompletedCount()
            }
            Unit
        }
        20 -> {
            // True switches to lanvafen: its action-sync listener is added and the Room listener
            // removed from UserInfoSync; false does the reverse.
            if (value as Boolean) {
                val repository = LanvafenTrainingRepository.instance
                repository.setCallback(ActionCallback(10))
                ActionSyncManager.instance.addListener(LanvafenTrainingRepository.syncListener)
                UserInfoSync.instance.removeListener(RoomTrainingRepository.syncListener)
            } else {
                val repository = RoomTrainingRepository.instance
                repository.refreshCompletedCount()
                repository.setCallback(ActionCallback(10))
                UserInfoSync.instance.addListener(RoomTrainingRepository.syncListener)
                // Only a recorded clock-in time above zero is used; its local date is formatted as
                // an eight-digit yyyyMMdd string in the app locale and parsed to an Int.
                if (WorkoutSettings.lastClockInAt > 0L) {
                    val localTime = DateUtils.toLocalTime(WorkoutSettings.lastClockInAt)
                    val date = SimpleDateFormat("yyyyMMdd", LocaleUtils.getAppLocale()).format(localTime)
                    repository.updateClockInDate(Integer.parseInt(date))
                }
                // The Room listener is added before the lanvafen action-sync listener is removed,
                // the reverse of the order in the true branch.
                ActionSyncManager.instance.removeListener(LanvafenTrainingRepository.syncListener)
            }
            Unit
        }
        21 -> value as DownloadRequest
        22 -> {
            // A corrupt store is replaced by StoreDefaults.EMPTY instead of the exception
            // propagating.
            value as CorruptionException
            StoreDefaults.EMPTY
        }
        // Gives two lowercase hex digits per byte; a negative byte is formatted as unsigned, so -1
        // gives "ff" and 10 gives "0a".
        23 -> String.format("%02x", value as Byte)
        24 -> {
            value as DisposableEffectScope
            // The session starts when the effect enters, and the returned
            // ScreenSessionDisposable(0) is what runs on disposal.
            ScreenSession.start()
            ScreenSessionDisposable(0)
        }
        25 -> {
            value as LayoutScope
            Unit
        }
        26 -> value as EventStore
        27 -> {
            value as Pair<*, *>
            Unit
        }
        28 -> {
            value as OnBackPressedCallback
            Unit
        }
        else -> {
            value as OnBackPressedCallback
            Unit
        }
    }
}
