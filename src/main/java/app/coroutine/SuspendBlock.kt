/*
 * Packs many small suspend lambdas into one two-argument SuspendLambda and picks the body by
 * caseId inside invokeSuspend. Each call to invoke goes through create, which builds a fresh
 * SuspendBlock for the given continuation and then runs invokeSuspend on it once. subject and
 * captured act as the lambda's two inputs. Depending on the case, create either keeps the stored
 * subject or replaces it with the incoming value, which is how a receiver such as a
 * CoroutineScope, LifecycleOwner or Preferences reaches the body. The bodies never suspend
 * themselves: they return Unit, a Boolean, a Bundle or a value obtained by blocking the thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutine

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.screens.BoostTabFragment
import boost.BoostViewModel
import bridge.CompleteDeferredBlock
import app.workout.review.RestCanvas
import app.activities2.MultiStateSuspendLambda
import crash.CrashReporter
import vf.WorkoutPlayBinding
import app.config3.TagLogger
import display.DisplayHelper
import app.workout.Workout as DownloadItem
import workout.download.WorkoutResourceDownloader
import app.util8.AppHelpers
import jobs.ReplaceJobBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import q3.L0
import q3.s0
import q3.x0
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.parrot.ui.ParrotTextView
import app.util.Logger2
import app.mainthread.MainThreadHelper
import app.helpers.AppUtils
import org.json.JSONException
import org.json.JSONObject
import app.model.PathInfoData
import app.plan.ui.PlanSuspendLambda
import app.boost.BoostManager
import app.ui.text.ProgressHandle
import rest.RestState
import app.plan.task.PlanSuspendTask
import app.profile.TrackingHelper
import video.SelectionState
import waiting.AwaitDeferredBlock
import app.workout4.WorkoutActionViewModel
import app.workout4.WorkoutLoadContinuation
import app.myplan.MyPlanManager2 as WorkoutRepository
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Objects
import androidx.compose.animation.core.Animatable
import androidx.media3.exoplayer.ExoPlayer

/**
 * subject is the first input, either fixed at construction or filled by create. captured is the
 * second input and stays fixed. caseId selects the body. The arity of 2 passed to SuspendLambda
 * matches invoke taking one value plus a continuation.
 */
class SuspendBlock(
    @JvmField var subject: Any?,
    @JvmField val captured: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Used by the cases whose subject is supplied later by create from the invoke argument, so
     * subject starts as null here.
     */
    constructor(captured: Any?, completion: Continuation<*>?, caseId: Int) :
        this(null, captured, completion, caseId)

    /**
     * Wraps another two-argument suspend lambda as case 6. The cast means the function must really
     * be a SuspendLambda, otherwise construction throws ClassCastException.
     */
    constructor(function: Function2<Any?, Any?, Any?>, completion: Continuation<*>?) :
        this(null, function as SuspendLambda, completion, 6)

    /**
     * Returns a new instance for every run, so two runs never share a subject. Cases 0, 2–4, 11–13
     * and 15–22 copy this instance's subject and ignore value. Cases 1, 5, 6, 7–10 and 14 take
     * value as the new subject. Any other caseId becomes 23, which invokeSuspend handles in its
     * else branch; for example, caseId 30 runs the path-list body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val block: SuspendBlock = when (caseId) {
            0, 2, 3, 4, 11, 12, 13, 15, 16, 17, 18, 19, 20, 21, 22 ->
                SuspendBlock(subject, captured, completion, caseId)
            1, 5, 7, 8, 9, 10, 14 ->
                SuspendBlock(captured, completion, caseId).also { it.subject = value }
            6 ->
                SuspendBlock(captured as Function2<Any?, Any?, Any?>, completion).also { it.subject = value }
            else ->
                SuspendBlock(captured, completion, 23).also { it.subject = value }
        }
        return block as Continuation<Unit>
    }

    /**
     * p1 becomes the value seen by create, and p2 must be a Continuation or the cast throws. The
     * new block runs at once with Result.success(Unit), and no body reads that result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(
            Result.success(Unit),
        )
    }

    /**
     * The result parameter is never read. Each branch's last expression is what invoke returns to
     * its caller.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when(caseId){
            0-> {
                ParrotTextView.applyParrotKey(
                    subject as String,
                    captured as ParrotTextView,
                )
                Unit
            }

            1-> {
                throw NullPointerException()
            }

            2-> {
                // Sends an analytics event to a content provider through ContentResolver.call and
                // returns the provider's reply Bundle, or null if no reply came.
                val bundle = Bundle()
                bundle.putString("EVENT_NAME", subject as String)

                val obj = JSONObject()
                run {
                    try {
                        // A null captured map is treated as empty. Every key must be a String or
                        // the cast throws.
                        for ((key, value) in (captured as Map<*, *>? ?: emptyMap<Any?, Any?>())) {
                            obj.put(key as String, value)
                        }
                    } catch (e: JSONException) {
                        // When a JSONException occurs, the rest of the block is skipped and
                        // EVENT_PARAMETERS is never set, but EVENT_NAME is still sent below.
                        e.printStackTrace()
                        return@run
                    }

                    // [2-5] 此处是关于会员阶段的封装
                    val vipStatus: Int = if (TrackingHelper.getTracker().isEnabled) 10 else 0
                    obj.put("vip_status", vipStatus)

                    // [2-6] 此处是关于安装时间和当前时间的差天数封装
                    val install_date: LocalDate =
                        Instant.ofEpochMilli(TrackingHelper.getTracker().timestamp)
                            .atZone(ZoneId.of("UTC"))
                            .toLocalDate()

                    val current_date =
                        LocalDate.now(ZoneId.of("UTC"))
                    // Both dates are taken in UTC, so the count is in calendar days of one zone.
                    // For example, an install at 23:00 UTC yesterday and a current time of 01:00
                    // UTC today gives 1. A timestamp later than now gives a negative count.
                    val days = ChronoUnit.DAYS.between(install_date, current_date).toInt()

                    obj.put("days_since_install", days)

                    bundle.putString("EVENT_PARAMETERS", obj.toString())
                }

                val PROVIDER_URI: Uri = TrackingHelper.getProviderUri(MainThreadHelper.getMainContext())
                val context = MainThreadHelper.getMainContext()
                var result: Bundle? = null
                // Makes at most three attempts. A SecurityException or a null reply retries after
                // a 3 ms pause. An IllegalArgumentException returns at once with the reply so far,
                // which is still null at that point. The first non-null reply ends the loop.
                for (i in 0..2) {
                    // Uri url, String method， String arg, Bundle extras
                    try {
                        result = context.contentResolver
                            .call(PROVIDER_URI, "LOG_EVENT", null, bundle)
                    } catch (ignored: SecurityException) {
                    } catch (ignored: IllegalArgumentException) {
                        return result
                    }
                    if (result != null) {
                        break
                    }
                    try {
                        Thread.sleep(3L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }

                result
            }

            // Passes the state's value as read at this moment; later changes to the state are not
            // seen by this call.
            3-> {
                (subject as (Boolean) -> Unit).invoke(
                    (captured as MutableState<Boolean>).value,
                )
                Unit
            }

            4-> {
                val value: BoostViewModel = (subject as BoostTabFragment).boostViewModel.value
                val boostInfo:BoostInfo = captured as BoostInfo
                // add returns false when the id is already in selectedIds. The show event is
                // therefore logged only the first time a given boost id is added.
                if (value.selectedIds.add(boostInfo.id())) {
                    val boost_card_show:String = AppHelpers.optString(
                        "Boost_Card_Show",
                        "name",
                        "Boost_Card_Show",
                        "event: ",
                        "Boost_Card_Show",
                    )
                    CrashReporter.getInstance2().crashlytics.log(boost_card_show)

                    val tmpDebug = TagLogger.enabled
                    if (tmpDebug) {
                        val tag: TagLogger = Logger2.subTag
                    }
                }
                Unit
            }

            5-> {
                val it = subject as CoroutineScope
                val seekBar = captured as ProgressHandle

                // Takes the previously stored job out of the slot and hands it to the new block as
                // local. From here until the new job is stored, the slot holds null.
                val local = seekBar.task.getAndSet(null) as Job?

                val b = seekBar.task

                // The job is launched before it is stored. If another job claims the slot first,
                // this one is never stored and false is returned.
                val new = it.launch(
                    block = ReplaceJobBlock(local, seekBar, null, 3) as suspend CoroutineScope.() -> Unit,
                )
                // Keeps the new job only while no other job was stored in the meantime
                while (!b.compareAndSet(null, new)) {
                    // A failed compareAndSet with a non-null slot gives up with false. If the slot
                    // was emptied again in between, the loop retries the store.
                    if (b.get() != null) {
                        return false
                    }
                }
                true
            }

            // Runs the wrapped suspend lambda to completion from non-suspending code and returns
            // its result, blocking the calling thread until then.
            6-> {
                val `$this$launch` = subject as CoroutineScope
                var Result: Any?

                var delayResult: Any?
                val job = CompletableDeferred<Any?>()
                val start = CoroutineStart.UNDISPATCHED
                // UNDISPATCHED starts the block on the calling thread until its first suspension,
                // after which it resumes on Dispatchers.Default. If it finishes without suspending, the
                // loop below is skipped and getCompleted returns the value.
                GlobalScope.launch(
                    Dispatchers.Default,
                    start,
                    CompleteDeferredBlock(job, captured, null) as suspend CoroutineScope.() -> Unit,
                )

                // Blocks the current thread until the deferred result is available
                while (!job.isCompleted) {
                    try {
                        // runBlocking waits on the deferred through AwaitDeferredBlock, and its
                        // value is returned as soon as it finishes. The loop body therefore runs
                        // at most once, unless an interrupt forces the completion check to repeat.
                        delayResult = runBlocking(
                            block = AwaitDeferredBlock(job, null, 4) as suspend CoroutineScope.() -> Any?,
                        )
                    } catch (e: InterruptedException) {
                        continue
                    }
                    Result = delayResult
                    return Result
                }
                // Reached only when the block completed before the loop's first check.
                // getCompleted rethrows the block's exception if the block failed.
                Result = job.getCompleted()

                return Result
            }

            7-> {
                val state = subject as M2.d0_2<*>
                // Compares field a; equal values also yield true. A subject of any other subtype
                // yields false.
                state is M2.c_2<*> && state.a <= (captured as M2.d0_2<*>).a
            }

            8-> {
                val `$this$launch` = subject as CoroutineScope
                `$this$launch`.launch(
                    block = PlanSuspendTask(captured, null, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            9-> {
                // Collects the names of every key currently stored in the preferences.
                val keys = (subject as Preferences).asMap().keys.map { `it` ->
                    `it`.name
                }

                // Runs when all keys are requested or any requested key is not stored yet
                val keysToMigrate = captured as Set<String>
                // This is an identity check, so only that exact shared set instance means "all
                // keys". An equal set built elsewhere falls through to the per-key check. An empty
                // keysToMigrate makes any() return false.
                if (keysToMigrate === P2.j_2.a) {
                    true
                } else {
                    keysToMigrate.any { !keys.contains(it) }
                }
            }

            10-> {
                val `$this$launch` = subject as CoroutineScope
                `$this$launch`.launch(
                    block = PlanSuspendTask(captured, null, null, 4) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }

            // The animated value must be a Number; toFloat turns, for example, an Int 3 into 3.0f.
            11-> {
                (subject as (Float) -> Unit).invoke(
                    ((captured as Animatable<*, *>).value as Number).toFloat()
                )
                Unit
            }

            12-> {
                val it = subject as LiveData<Any?>
                // observeForever keeps the observer registered regardless of any lifecycle, until
                // case 13 removes this same observer instance.
                it.observeForever(captured as Observer<Any?>)
                Unit
            }

            13-> {
                (subject as LiveData<Any?>).removeObserver(
                    captured as Observer<Any?>,
                )
                Unit
            }

            14-> {
                val `$this$launch` = subject as CoroutineScope
                val observer = captured as LifecycleCoroutineScopeImpl

                val lifecycle = observer.lifecycle
                // States compare by enum order. At INITIALIZED or above, the scope starts
                // observing the lifecycle. Only DESTROYED lies below, and in that case the
                // launching coroutine's context is cancelled instead.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(observer)
                } else {
                    `$this$launch`.coroutineContext.cancel()
                }
                Unit
            }

            15-> {
                (subject as WorkoutResourceDownloader).requestDownload(captured as DownloadItem)
                Unit
            }

            16-> {
                // The callback runs only when the repository finds the workout id. A missing
                // workout leaves it uncalled.
                val collected = WorkoutRepository.findWorkoutById(
                    (subject as WorkoutDoneFragment).workoutViewModel.workoutId
                )
                if (collected != null) {
                    (captured as (Any?) -> Unit).invoke(collected.workout)
                }
                Unit
            }

            17-> {
                val `$this$launch` = subject as WorkoutPlayFragment

                // Updates the preview only while the fragment is resumed, has a content view and
                // is not fading out. A null binding is skipped, so the !! below is reached only
                // when a binding exists.
                if (`$this$launch`.isResumed &&
                    `$this$launch`.contentView != null && !`$this$launch`.isFadingOut) {
                    if (`$this$launch`.isBindingNull) {
                    } else {
                        val viewBinding = `$this$launch`.binding!!
                        val workoutPlayBinding: WorkoutPlayBinding = viewBinding as WorkoutPlayBinding
                        // previewImage may be absent, and a null bitmap is passed through
                        // unchanged.
                        workoutPlayBinding.previewImage?.setImageBitmap(captured as Bitmap?)
                    }
                }
                Unit
            }

            18-> {
                val enabled = (captured as MutableState<Boolean>).value
                // The action runs only if the state is true at the moment this block executes.
                if (enabled) {
                    (subject as (() -> Unit)).invoke()
                }
                Unit
            }

            19-> {
                DisplayHelper.setRequested(
                    subject as RestCanvas,
                    (captured as RestState).landscape,
                )
                Unit
            }

            20-> {
                // Launches one IO coroutine per action string in viewModelScope. These run
                // concurrently and are cancelled when the view model is cleared. A null entry
                // fails at the !! before its coroutine is launched.
                for(item in (subject as ArrayList<String?>)) {
                    val actionViewModel = captured as WorkoutActionViewModel
                    val action: String = item!!
                    actionViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = { WorkoutLoadContinuation(
                            0,
                            action,
                            actionViewModel,
                        ).run() },
                    )
                }
                Unit
            }

            21-> {
                val it = captured as List<String>
                val tmpDebug = TagLogger.enabled
                if (tmpDebug) {
                    val tag: TagLogger = Logger2.subTag
                    Objects.toString(it)
                }
                val `$this$withContext` = subject as SelectionState
                // The whole list goes into a single createConcatenatedSource call, whose result is
                // wrapped in a one-element list for the player.
                val createConcatenatedSource = listOf(AppUtils.createConcatenatedSource(it))
                val provider: ExoPlayer = `$this$withContext`.player
                provider.L0()
                provider.L0()
                provider.x0(-1, -9223372036854775807L, createConcatenatedSource, true)
                provider.s0()
                Unit
            }

            22-> {
                // Launching in the owner's lifecycleScope ties this lambda to that lifecycle, so
                // it is cancelled when the lifecycle is destroyed. The lambda receives both the
                // lifecycle and onCancel.
                val `$this$launch` = subject as LifecycleOwner

                val onCancel = captured as Function0<Unit>
                `$this$launch`.lifecycleScope.launch(
                    block = MultiStateSuspendLambda(`$this$launch`.lifecycle, onCancel) as suspend CoroutineScope.() -> Unit,
                )

                Unit
            }

            else-> {
                // Starts one async per PathInfoData in the receiving scope, each running
                // PlanSuspendLambda case 2. They run concurrently as children of that scope and
                // are not awaited here.
                val it = subject as CoroutineScope

                val b = captured as List<PathInfoData>
                val newArrayList: ArrayList<Deferred<*>> = ArrayList<Deferred<*>>(b.size)
                for (pathInfoData in b) {
                    newArrayList.add(
                        it.async(block = PlanSuspendLambda(pathInfoData, 2) as suspend CoroutineScope.() -> Any?)
                    )
                }

                val b2:ArrayList<PathInfoData>?
                val it3 = BoostManager.programResponse
                // A missing program response or path list leaves BoostManager.programResponse
                // unchanged.
                val iterable = it3?.pathList
                if (iterable == null) {
                    b2 = null
                } else {
                    val newArrayList2 = ArrayList<PathInfoData>(iterable.size)
                    for (pathInfoData in iterable) {
                        // Maps each path through PathInfoData.getPath into a new list of the same
                        // size and order.
                        newArrayList2.add(PathInfoData.getPath(pathInfoData))
                    }
                    b2 = newArrayList2
                }
                // An empty mapped list also leaves the response unchanged. Otherwise the response
                // is replaced by a copy holding the mapped paths, with its other fields kept.
                if (b2 != null && !b2.isEmpty()) {
                    val programResponseBody = BoostManager.programResponse
                    val p0: ProgramResponseBody? =
                        if (programResponseBody == null) null else programResponseBody.copy(pathList = b2)
                    BoostManager.programResponse = p0
                }
                Unit
            }
        }
    }
}
