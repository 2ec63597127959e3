/*
 * Bundles many unrelated one-argument callbacks into a single class. Each instance fixes caseIndex
 * and two captured values, and invoke casts those captures and its argument o to the types the
 * chosen case expects before running it. Database cases take a SQLiteConnection as o and return
 * the adapter call's result. UI, listener and drawing cases return Unit, cases given a
 * DisposableEffectScope return a new object built from their captures, and workout cases map one
 * WorkoutPlayUiState to the next. The captures are vals, so an instance always runs the same case,
 * and a mismatch between index and argument types fails at the first cast.
 */
package app.database.dao

import g1.*
import i1.*
import B2.*

import M0.*
import androidx.lifecycle.k
import o0.b
import s0.b
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.sqlite.SQLiteConnection
import app.account.AccountState
import app.account.AccountStateA.instance as LogoutFailure
import app.account.AccountStateB.instance as LogoutInProgress
import app.account.AccountStateC2.instance as LogoutSuccess
import app.analytics.EntrySource
import app.analytics.PaywallPlacement
import app.anim.LazyItemContent
import bindings.MyPlanDetailBinding
import app.boost.BoostFactory
import app.callback.CallbackResult
import app.workout2.ClickHandler
import ai.plan.CoroutineTask
import app.database.room.ActivitiesDao
import app.database.room.ExerciseDao
import app.database.room.ExerciseStatisticalDao
import app.database.room.UserWeightDao
import app.dialog.DialogLauncher
import app.discount.DiscountEligible
import app.discount.DiscountOffer
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import app.discount.ProductInfo
import app.dispatch.DispatcherType
import app.util11.SharedUtils
import app.effect.DisposeCallback
import analytics.AnalyticsEventBuilder
import app.format.DiscountMapper
import app.fragment.BindingFragment
import config.LanguageSelectCallback
import app.debug.DebugLogger as EventLogger
import app.login.LoginFragment
import app.ui2.StringResources as FragmentMessages
import navigation.FragmentNav
import app.plan.action.StartDayItemTask
import app.lambdas2.PlanTabFragment
import app.plan.ui.DeepLinkIdentity
import app.plan.ui.PlanPauseDialog
import app.plan2.MyPlanData
import app.plan2.MyPlanDayItem
import app.session.UserSession
import app.startup.StartupTracker
import listeners.ContentListener
import androidx.lifecycle.MediatorLiveData
import app.subscribe.ActivityTracker
import app.subscribe.SubscribeEvents
import app.lanvafen.sync.ActionStore
import app.dispatch4.TaskDispatcher
import app.screens.ListIndexLambda
import workout2.WorkoutFeedback
import app.workout3.PlayTask
import app.workout3.WorkoutPlayer
import app.model.type.ItemKind
import app.model.type.TrainingState
import app.model.type.WorkoutPlayUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import life.enerjoy.justfit.db.RoomActivities
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.db.RoomExerciseStatistical
import life.enerjoy.justfit.db.RoomUserWeight
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import life.enerjoy.justfit.main.MainActivity
import life.enerjoy.justfit.module.settings.SettingsFragment
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import androidx.core.view.WindowInsetsCompat

/**
 * Runs one of several captured actions, chosen by [caseIndex], on [firstArg] and [secondArg].
 */
class MultiCaseLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any, ContentListener {

    /**
     * The result type depends on the case: an insert result, Unit, a dispose object or a new
     * WorkoutPlayUiState. Callers must therefore know which case they built.
     */
    override fun invoke(o: Any?): Any {
        when (caseIndex) {
            // Inserts every element of the captured list through HistoryQueries' adapter on the
            // connection passed as o. secondArg must be an ArrayList, not just any List, or the
            // cast fails.
            0 -> {
                val queries = firstArg as HistoryQueries
                val list = secondArg as ArrayList<*>
                val connection = o as SQLiteConnection
                return queries.queryCache.insertAll(connection, list)
            }
            // Same as case 0, but with LogQueries' adapter.
            1 -> {
                val queries = firstArg as LogQueries
                val list = secondArg as ArrayList<*>
                val connection = o as SQLiteConnection
                return queries.queryCache.insertAll(connection, list)
            }
            2 -> {
                val host = firstArg as DeepLinkIdentity
                val composeView = secondArg as ComposeView
                val dayItem = o as MyPlanDayItem
                // Null plan data counts as not paused, so the day item is started. Only a
                // non-null, paused plan shows the boost dialog instead of posting
                // StartDayItemTask.
                val myPlanData = host.getPlanViewModel().planData.state.value as MyPlanData?
                if (myPlanData != null && myPlanData.paused) {
                    val dialogId = PlanPauseDialog.id
                    DialogLauncher.show(BoostFactory.newBoostFragment(false), null, null, false, false, null, 127)
                } else {
                    UserSession.post(StartDayItemTask(dayItem, composeView, host))
                }
                return Unit
            }
            // The Unit argument is ignored. Every call launches a new CoroutineTask over listState
            // in the captured scope, and nothing here cancels an earlier one.
            3 -> {
                val coroutineScope = firstArg as CoroutineScope
                val listState = secondArg as LazyListState
                val unit = o as Unit?
                coroutineScope.launch(block = CoroutineTask(listState, null, 16))
                return Unit
            }
            // Sets the discount flag first, then logs paywall events by discount kind. NoDiscount
            // logs the MyPlanBanner source plus the default placement. A DiscountOffer logs its
            // mapped details, then either the expired or the active placement. Any other details
            // value logs nothing.
            4 -> {
                val fragment = firstArg as PlanTabFragment
                val productInfo = secondArg as ProductInfo
                val discountResult = o as DiscountResult
                val discountDetails = discountResult.details
                val activityTracker = fragment.homeViewModel as ActivityTracker
                // discountAvailable.k receives true only for DiscountEligible details, whichever
                // logging branch follows.
                activityTracker.discountAvailable.k(discountDetails is DiscountEligible)
                if (discountDetails == NoDiscount) {
                    SubscribeEvents.logSource(productInfo, null, EntrySource.MyPlanBanner)
                    SubscribeEvents.logPlacement(productInfo, PaywallPlacement.InappDefault)
                } else if (discountDetails is DiscountOffer) {
                    SubscribeEvents.logDiscount(productInfo, null, DiscountMapper.toDetails(discountDetails))
                    // ExpiredDiscount is checked only inside the DiscountOffer branch, so this
                    // path runs only if ExpiredDiscount is itself a DiscountOffer.
                    if (discountDetails == ExpiredDiscount) {
                        SubscribeEvents.logExpiredPlacement(productInfo, PaywallPlacement.InappDefault)
                    } else {
                        SubscribeEvents.logActivePlacement(productInfo, PaywallPlacement.InappDefault)
                    }
                }
                return Unit
            }
            5 -> {
                val fragment: BindingFragment<*> = firstArg as MyPlanDetailFragment
                val rect = secondArg as Rect
                val windowInsets = o as WindowInsetsCompat
                // binding!! throws when the fragment's binding is null, so this case must run
                // while the view binding exists.
                val topBar = (fragment.binding!! as MyPlanDetailBinding).topBar
                val topBarParams = topBar.layoutParams as ViewGroup.MarginLayoutParams
                val impl = windowInsets.a
                topBarParams.topMargin = impl.g(519).b
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout.
                topBar.layoutParams = topBarParams
                val topBarBgView = (fragment.binding!! as MyPlanDetailBinding).topBarBgView
                val bgParams = topBarBgView.layoutParams as ViewGroup.LayoutParams
                val topInset = impl.g(519).b
                // The background height is 56 dp plus the same impl.g(519).b value used as the top
                // bar's margin. For example, 168 px plus 72 px gives 240 px.
                bgParams.height = SharedUtils.dpToPxInt(56) + topInset
                topBarBgView.layoutParams = bgParams
                val progressBar = (fragment.binding!! as MyPlanDetailBinding).progressBar
                val progressParams = progressBar.layoutParams as ViewGroup.MarginLayoutParams
                val navInset = impl.g(519).d
                // The progress bar and the start container both get 12 dp plus impl.g(519).d as
                // their bottom margin.
                progressParams.bottomMargin = SharedUtils.dpToPxInt(12) + navInset
                progressBar.layoutParams = progressParams
                val startContainer = (fragment.binding!! as MyPlanDetailBinding).startContainer
                val startParams = startContainer.layoutParams as ViewGroup.MarginLayoutParams
                val navInset2 = impl.g(519).d
                startParams.bottomMargin = SharedUtils.dpToPxInt(12) + navInset2
                startContainer.layoutParams = startParams
                val recyclerView = (fragment.binding!! as MyPlanDetailBinding).recyclerView
                // Bottom padding adds rect.bottom to impl.g(519).d, for example 100 + 48 = 148 px.
                // The other three paddings keep their current values.
                val bottomPadding = rect.bottom + impl.g(519).d
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    bottomPadding
                )
                return Unit
            }
            6 -> {
                val state = firstArg as State<Any?>
                val myPlanSettingFragment = secondArg as MyPlanSettingFragment
                val lazyListScope = o as LazyListScope
                // A null state value becomes an empty list, so zero items are emitted.
                val list = state.value as List<*>? ?: emptyList<Any>()

                val size = list.size

                // Both lambdas capture the same list. The item count passed to lazyListScope.b and
                // the content built per index therefore come from one snapshot.
                val listIndexLambda = ListIndexLambda(16, list)
                val lazyItemContent = LazyItemContent(list, myPlanSettingFragment, 1)

                lazyListScope.b(
                    size,
                    null,
                    listIndexLambda,
                    U0.d_2(802480018, lazyItemContent, true)
                )
                return Unit
            }
            7 -> {
                val booleanRef = firstArg as Ref.BooleanRef
                val callback = secondArg as (Any?) -> Any?
                val result = o as CallbackResult

                // forward only the first result
                if (!booleanRef.element) {
                    // The flag is set before the callback runs, so a call that arrives from inside
                    // callback is also dropped.
                    booleanRef.element = true
                    callback.invoke(result)
                }
                return Unit
            }
            8 -> {
                val holder = firstArg as MediatorLiveData<Any?>
                val forceRef = secondArg as Ref.BooleanRef
                // holder.current() is read once, and both the force check and the equality check
                // compare o against that value.
                val current = holder.current()

                // push the value when forced or when it differs from the current one
                if (forceRef.element || current == null && o != null || current != null && current != o) {
                    // The force flag is cleared on the first push, so it forces only one update. A
                    // null o over a null current, or an o equal to the current value, is skipped.
                    forceRef.element = false
                    holder.update(o)
                }
                return Unit
            }
            9 -> {
                val dispatcher = firstArg as DispatcherType
                val taskDispatcher = secondArg as TaskDispatcher
                // The Throwable, which may be null, is ignored. The only effect is removing
                // pending posts of taskDispatcher from the handler, so a queued run of it is
                // dropped.
                val th = o as Throwable?
                dispatcher.handler.removeCallbacks(taskDispatcher)
                return Unit
            }
            10 -> {
                val str = firstArg as String
                val settingsFragment = secondArg as SettingsFragment

                // The result is compared against three shared AccountState instances. Null or any
                // other state does nothing.
                val result = o as AccountState?

                if (result == LogoutSuccess) {

                    // On success the case logs the event, clears UserSession, hides loading and
                    // pops the back stack, in that order.
                    val params = AnalyticsEventBuilder.buildParams("Email", str, "Logout_Account_Success", "name")

                    val message = M0.d0_2.h(
                        "Logout_Account_Success",
                        params?.toMutableMap() ?: LinkedHashMap(),
                        "event: ",
                        "Logout_Account_Success",
                        "message"
                    )
                    EventLogger.getInstance().sink.log(message)

                    UserSession.clear()
                    settingsFragment.hideLoading()
                    FragmentNav.navController(settingsFragment).popBackStack()
                } else if (result == LogoutFailure) {
                    // On failure the case hides loading and shows a toast from a string resource
                    // id.
                    settingsFragment.hideLoading()
                    FragmentMessages.showToast(2131951619, settingsFragment)
                } else if (result == LogoutInProgress) {
                    settingsFragment.showLoading()
                }
                return Unit
            }
            11 -> {
                val store = firstArg as ActionStore
                val action = secondArg as RoomAction
                val connection = o as SQLiteConnection
                return store.insertAdapter.insertAndReturnId(connection, action)
            }
            12 -> {
                val activity: Activity = firstArg as Activity
                val languageSelectCallback = secondArg as LanguageSelectCallback
                val booleanValue = o as Boolean
                // Only true restarts: the activity finishes and MainActivity starts as a fresh
                // task.
                if (booleanValue) {
                    if (LoginFragment.isActive) {
                        StartupTracker.javaClass
                    }
                    activity.finish()
                    val intent = Intent(activity, MainActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224)
                    activity.startActivity(intent)
                }
                // The callback receives the same boolean whether or not a restart was requested.
                languageSelectCallback.invoke(booleanValue)
                return Unit
            }
            13 -> {
                val mState = firstArg as MutableState<Any?>
                val floatState = secondArg as FloatState
                val floatValue = o as Float

                // mState is set to true on every call, before the float is handed to floatState.g.
                mState.value = true

                floatState.g(floatValue)
                return Unit
            }
            14 -> {
                val owner = firstArg as animation.F_2
                val entry = secondArg as j0.D_2
                // Cases 14 to 18 ignore the DisposableEffectScope and each returns a new object
                // built from its two captures.
                val scope = o as DisposableEffectScope?

                owner.a.b(entry)
                owner.b.value = true

                return DisposeCallback(5, owner, entry)
            }
            15 -> {
                val coroutineScope = firstArg as CoroutineScope
                val holder = secondArg as j0.n0_2
                val scope = o as DisposableEffectScope?
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = L0.g_2(holder, null)
                )
                // The coroutine is launched UNDISPATCHED, so it runs on the calling thread up to
                // its first suspension before launch returns. ClickHandler(1) is returned right
                // after.
                return ClickHandler(1)
            }
            16 -> {
                val holder = firstArg as j0.n0_2
                val child = secondArg as j0.n0_2
                val scope = o as DisposableEffectScope?
                holder.j.add(child)
                return DisposeCallback(6, holder, child)
            }
            17 -> {
                val holder = firstArg as j0.n0_2
                val entry = secondArg as j0.j0_2
                // Unlike cases 16 and 18, this case adds nothing to holder before returning its
                // DisposeCallback.
                val scope = o as DisposableEffectScope?
                return DisposeCallback(7, holder, entry)
            }
            18 -> {
                val holder = firstArg as j0.n0_2
                val entry = secondArg as j0.m0_2
                val scope = o as DisposableEffectScope?
                holder.i.add(entry)
                return DisposeCallback(8, holder, entry)
            }
            19 -> {
                val dao = firstArg as ActivitiesDao
                val roomActivities = secondArg as RoomActivities
                val connection = o as SQLiteConnection
                // This insert returns no id, so the case yields Unit.
                dao.insertAdapter.insert(connection, roomActivities)
                return Unit
            }
            20 -> {
                val dao = firstArg as ExerciseDao
                val roomExercise = secondArg as RoomExercise
                val connection = o as SQLiteConnection
                dao.insertAdapter.insert(connection, roomExercise)
                return Unit
            }
            // Unlike cases 19 and 20, this case returns the result of insertAndReturnId.
            21 -> {
                val dao = firstArg as ExerciseStatisticalDao
                val roomExerciseStatistical = secondArg as RoomExerciseStatistical
                val connection = o as SQLiteConnection
                return dao.insertAdapter.insertAndReturnId(connection, roomExerciseStatistical)
            }
            22 -> {
                val dao = firstArg as ExerciseStatisticalDao
                val list = secondArg as ArrayList<*>
                val connection = o as SQLiteConnection
                // The bulk variants, cases 22 and 24, require an ArrayList and return insertAll's
                // result.
                return dao.insertAdapter.insertAll(connection, list)
            }
            23 -> {
                val dao = firstArg as UserWeightDao
                val roomUserWeight = secondArg as RoomUserWeight
                val connection = o as SQLiteConnection
                return dao.insertAdapter.insertAndReturnId(connection, roomUserWeight)
            }
            24 -> {
                val dao = firstArg as UserWeightDao
                val list = secondArg as ArrayList<*>
                val connection = o as SQLiteConnection
                return dao.insertAdapter.insertAll(connection, list)
            }
            25 -> {
                val workoutFeedback = firstArg as WorkoutFeedback
                val workoutPlayer = secondArg as WorkoutPlayer
                val workoutPlayUiState = o as WorkoutPlayUiState
                // Maps the current state o to a copy that carries workoutFeedback,
                // ItemKind.DEFAULT and the player's isLastItem. All other slots are passed as
                // null, 0 or false.
                return WorkoutPlayUiState.copyWith(
                    workoutPlayUiState,
                    null,
                    null,
                    null,
                    0,
                    0,
                    ItemKind.DEFAULT,
                    null,
                    null,
                    null,
                    0,
                    null,
                    workoutFeedback,
                    workoutPlayer.isLastItem,
                    false,
                    false,
                    26079
                )
            }
            26 -> {
                val playTask = firstArg as PlayTask
                val trainingState = secondArg as TrainingState
                val workoutPlayUiState = o as WorkoutPlayUiState

                val interval = playTask.interval
                val nextTask = playTask.nextTask
                // nextInterval is null when the task has no next task.
                val nextInterval = nextTask?.interval

                val exercise = playTask.exercise
                val label = playTask.label

                // The last two flags come from playTask: a non-null skippable gives true, and the
                // presence of a next task gives true. The final task with nothing skippable passes
                // false, false.
                return WorkoutPlayUiState.copyWith(
                    workoutPlayUiState,
                    null,
                    null,
                    null,
                    0,
                    0,
                    trainingState,
                    interval,
                    nextInterval,
                    exercise,
                    playTask.intervalIndex,
                    label,
                    null,
                    playTask.player.isLastItem,
                    playTask.skippable != null,
                    nextTask != null,
                    2079
                )
            }
            27 -> {
                val brush = firstArg as Path
                val path = secondArg as Brush
                val drawScope = o as ContentDrawScope
                // The local named brush holds the Path and path holds the Brush. After
                // drawScope.b() runs, both are passed to DrawScope.h0 in that order.
                drawScope.b()
                DrawScope.h0(drawScope, brush, path, 0.0f, null, 60)
                return Unit
            }
            28 -> {
                val source = firstArg as graphics.C_2
                val path = secondArg as Brush
                val drawScope = o as ContentDrawScope
                drawScope.b()
                // Same as case 27, except the first drawing argument is source.e.
                DrawScope.h0(drawScope, source.e, path, 0.0f, null, 60)
                return Unit
            }
            else -> {
                // Any caseIndex not listed above, including negative values, ends here. Arguments
                // of other types fail at these casts.
                val owner = firstArg as MutableInteractionSource
                val entry = secondArg as Interaction
                val th = o as Throwable?
                owner.b(entry)
                return Unit
            }
        }
    }
}
