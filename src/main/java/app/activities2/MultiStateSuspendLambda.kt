/*
 * Runs one of fifteen suspend jobs, chosen by an integer kind: fourteen numbered branches plus a
 * default. The jobs cover SDK startup, preferences reads and writes, asset and purchase lookups,
 * content sync, taps, calorie-goal screens, text input and recomposition. Each constructor fixes
 * argument, target and kind up front. invoke then casts those two values to the types its branch
 * expects, so a pair that doesn't match its kind fails at run time with a ClassCastException. The
 * branches share no state beyond these values and the singletons they call.
 */
package app.activities2

import alternate.AlternateSdk
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.activities3.ActivitiesCaloriesHelper
import app.activities3.ActivitiesFragment
import app.common.DateUtils
import applog.AppLog
import app.billing5.AssetSuccess
import assets.AssetRepository
import app.billing2.PurchaseResultHandler
import billinglog.BillingLog
import callbacks.ListCallback
import cancellation.InputCancelHandler
import collectors.ValueForwarder
import content.ContentSource
import content.ContentSync
import database.ContentDatabase
import flags.SdkSwitch
import gestures.TapGestures
import java.util.Date
import java.util.Objects
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.activities.ActivitiesCalCompleteFragment
import listeners.ContentListener
import logging.Logger
import navigation.NavControllers
import outcomes.AssetUnavailable
import outcomes.ListFailed
import outcomes.ListLoaded
import outcomes.ListOutcomes
import platform.InputSessionOwner
import kotlinx.coroutines.flow.FlowCollector
import platform.ViewTags
import androidx.compose.ui.input.pointer.PointerInputScope
import predicates.StatePredicate
import query.QueryRunner
import recompose.RecomposeHost
import records.RecordService
import rows.RowQuery
import standard.DefaultSdk
import state.PendingState
import storage.JavaDataStorage
import textinput.InputSession
import ui.MainTask
import ui.TapHandler
import ui.TapTarget
import updater.StateUpdates
import updates.StateUpdate

/**
 * Suspend block whose work is chosen by [kind]; [argument] and [target] hold the values that work needs.
 */
class MultiStateSuspendLambda(
    private val argument: Any?,
    private val target: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Kind 11 reads the block from argument and the lifecycle from target, so this constructor
     * swaps the order its parameters arrive in.
     */
    constructor(lifecycle: Lifecycle, block: Function0<*>) : this(block, lifecycle, 11)

    /**
     * Leaves argument null, which suits only the kinds that read nothing but target and the scope,
     * namely 8 and 12.
     */
    constructor(target: Any?, kind: Int) : this(null, target, kind)

    /** The compiled callers' form: the completion (null for a new block) comes before the kind. */
    constructor(argument: Any?, target: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(argument, target, kind)

    /**
     * Only kinds 8 and 12 read the parameter, and kind 8 casts it to CoroutineScope. Kind 3
     * returns a stored value or -1L, and kind 2 returns whatever edit gives back. Kind 12 and the
     * default, which forwards every value of the SharedFlow in argument to the target collector,
     * end only by cancellation or an exception. Every other kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        return when (kind) {
            0 -> {
                val host = target as LaunchHost
                if (Logger.enabled) {
                    AppLog.logger
                }
                // Waits for the host's IO-dispatcher work to finish before the SDK is started.
                withContext(Dispatchers.IO, BackgroundSuspendLambda(host, 0))
                (if (SdkSwitch.useAlternate()) AlternateSdk.instance else DefaultSdk.instance).start()
                // start runs before the ready listener is attached. The deferred turns that
                // callback into a suspension point, so the block in argument runs only after ready
                // fires.
                val ready = CompletableDeferred<Unit>()
                (if (SdkSwitch.useAlternate()) AlternateSdk.instance else DefaultSdk.instance)
                    .addReadyListener { ready.complete(Unit) }
                ready.await()
                (argument as Function0<*>).invoke()
                Unit
            }
            1 -> {
                StateUpdates.applyUpdate(argument as PendingState, target as StateUpdate)
                Unit
            }
            2 -> {
                val storage = argument as JavaDataStorage
                // The flag refuses an edit begun from inside another edit's callback on the same
                // storage, which the message below says would deadlock.
                val inEdit = storage.inEdit
                if (inEdit.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                inEdit.set(true)
                try {
                    val block = target as (MutablePreferences) -> Unit
                    // The finally clears the flag even when the block or the write throws, so
                    // later edits on this storage are not refused.
                    storage.dataStore.edit { preferences -> block(preferences) }
                } finally {
                    inEdit.set(false)
                }
            }
            3 -> {
                // Reads one snapshot; firstOrNull yields null if the data flow ends without
                // emitting.
                val preferences = (argument as JavaDataStorage).dataStore.data.firstOrNull()
                if (preferences != null) {
                    val value = preferences[target as Preferences.Key<Any>]
                    // An empty flow and an absent key both fall through to -1L, so a stored -1L
                    // can't be told apart from no value.
                    if (value != null) {
                        return value
                    }
                }
                -1L
            }
            4 -> {
                val callback = target as Function1<Any?, Any?>
                val result = AssetRepository.fetch(argument as String)
                if (Logger.enabled) {
                    BillingLog.logger
                    Objects.toString(result)
                }
                // Only an AssetSuccess reaches the purchase handler with its id and data. Any
                // other result sends AssetUnavailable to the callback.
                if (result is AssetSuccess) {
                    PurchaseResultHandler.handle(result.id, result.data, callback)
                } else {
                    callback.invoke(AssetUnavailable)
                }
                Unit
            }
            5 -> {
                val callback = target as ListCallback
                val response = AssetRepository.fetchAll(argument as List<*>)
                if (Logger.enabled) {
                    BillingLog.logger
                    Objects.toString(response)
                }
                // There are three outcomes: a null response gives notLoaded; an error is reported
                // and then wrapped in ListFailed; otherwise the items go out in ListLoaded, with
                // null items becoming an empty list.
                if (response == null) {
                    callback.invoke(ListOutcomes.notLoaded)
                } else {
                    if (response.error != null) {
                        PurchaseResultHandler.report(response.error)
                        callback.invoke(ListFailed(response))
                    } else {
                        callback.invoke(ListLoaded(response.items ?: emptyList()))
                    }
                }
                Unit
            }
            6 -> {
                val source = argument as ContentSource
                ContentSync.prepare(source)
                // Runs a MainTask for the listener on the main dispatcher and resumes only after
                // it finishes, between prepare and the cache eviction.
                withContext(Dispatchers.Main, MainTask(target as ContentListener, null, 12))
                ContentSync.cache.evictAll()
                // The cache is already empty here, so a null or empty query result leaves it empty
                // and skips applyEntries.
                val list = QueryRunner.performSuspending(
                    ContentDatabase.getInstance().entryDao().db,
                    true,
                    false,
                    RowQuery(8)
                ) as List<*>?
                if (list != null && !list.isEmpty()) {
                    ContentSync.applyEntries(list, source, true)
                }
                Unit
            }
            7 -> {
                TapGestures.detect(argument as PointerInputScope, null, null, TapHandler(target as TapTarget, 2))
                Unit
            }
            8 -> {
                // Shows the completion screen at most once per day, once the calorie goal is reached.
                val fragment = target as ActivitiesFragment
                // displayedDay counts days back from now. For example, 0 gives today and 2
                // subtracts 2 × 86,400,000 ms to reach the day before yesterday. That day's date
                // int keys the shown-flag.
                val calories = fragment.getWorkoutViewModel().getDayTotal(fragment.displayedDay)
                val day = DateUtils.toDateInt(Date(System.currentTimeMillis() - fragment.displayedDay * 86400000L))
                if (ActivitiesCaloriesHelper.prefs().getBoolean("CompleteDialogHasShown_$day", false)) {
                    return Unit
                }
                val goal = fragment.getWorkoutViewModel().target.value
                // A null goal becomes Int.MAX_VALUE, so the check fails unless a goal is known.
                // For example, 450 calories against a goal of 500 returns here.
                if (calories < (goal ?: Int.MAX_VALUE)) {
                    return Unit
                }
                // The flag is saved before the 400 ms delay. If the scope is cancelled during the
                // delay, the screen is still marked as shown and stays skipped for that day.
                ActivitiesCaloriesHelper.prefs().putBoolean("CompleteDialogHasShown_$day", true)
                delay(400L)
                // Re-checks the scope after the delay so a cancelled job adds nothing.
                // commitAllowingStateLoss lets the commit proceed even after the fragment's state
                // is saved.
                if ((scope as CoroutineScope).isActive) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.add(R.id.content, ActivitiesCalCompleteFragment(), null)
                    transaction.addToBackStack("Complete")
                    transaction.commitAllowingStateLoss()
                }
                Unit
            }
            9 -> {
                val fragment = argument as ActivitiesFragment
                val day = DateUtils.toDateInt(Date(System.currentTimeMillis() - fragment.displayedDay * 86400000L))
                if (!ActivitiesCaloriesHelper.prefs().getBoolean("CompleteDialogHasShown_$day", false)) {
                    val progress = fragment.getWorkoutViewModel().goal.value
                    // Here the threshold comes from target. A null value becomes Int.MIN_VALUE and
                    // fails unless target is also Int.MIN_VALUE. For example, 600 against a target
                    // of 500 passes. As in kind 8, the flag is set before the delay.
                    if ((progress ?: Int.MIN_VALUE) >= (target as Int)) {
                        ActivitiesCaloriesHelper.prefs().putBoolean("CompleteDialogHasShown_$day", true)
                        delay(400L)
                        com.bumptech.glide.f_2.J(app.ui2.ComposeUtils2.findNavController(fragment), 2131361967)
                    }
                }
                Unit
            }
            10 -> {
                // Any Exception from either call is caught, so a failed submit skips buildItems
                // and this branch still returns Unit.
                try {
                    RecordService.submit(argument as String, 1, true)
                    (target as ActivitiesFragment).buildItems(0)
                } catch (e: Exception) {
                    if (Logger.enabled) {
                        AppLog.logger
                        e.message
                    }
                }
                Unit
            }
            // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and
            // suspends until the lifecycle is destroyed.
            11 -> {
                (target as Lifecycle).repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (argument as Function0<*>).invoke()
                }
                Unit
            }
            12 -> {
                val owner = target as InputSessionOwner
                // The continuation is never resumed. The platform starts and the session is stored
                // inside the suspension, and the coroutine stays suspended until cancelled, when
                // InputCancelHandler receives the scope and owner.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val service = owner.inputService
                    val platform = service.platform
                    platform.start()
                    val session = InputSession(service, platform)
                    service.currentSession.set(session)
                    continuation.invokeOnCancellation(InputCancelHandler(15, scope, owner))
                }
            }
            13 -> {
                val host = argument as RecomposeHost
                val view = target as View
                try {
                    // Suspends until the host's state emits a value the predicate accepts. The
                    // finally below runs both on that return and on cancellation.
                    host.state.first(StatePredicate(2, null, 2))
                } finally {
                    // Clears the view's composition tag if it still points at this host.
                    if (ViewTags.compositionOwner(view) === host) {
                        view.setTag(2131362027, null)
                    }
                }
                Unit
            }
            else -> {
                (argument as SharedFlow<Any?>).collect(ValueForwarder(target as FlowCollector<Any?>, 11))
            }
        }
    }
}
