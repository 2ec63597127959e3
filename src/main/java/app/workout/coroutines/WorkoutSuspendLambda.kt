/*
 * Runs one of many suspend jobs chosen by caseIndex, with its inputs held in the untyped slots
 * first, second, third and fourth plus the int label. Each constructor fixes caseIndex and fills
 * only the slots that job reads, so a slot's meaning depends entirely on the case. Jobs include
 * scroll capture, text classification, workout loading, animations, state-flow sharing, file
 * downloads, HTTPS JSON fetches, workout statistics, predictive back handling, scroll animation,
 * the workout player's plan setup and list diff commits. Some cases build further instances of
 * this class, such as case 10 creating a case 9 collector and case 11 creating a case 12 download
 * body.
 */
package app.workout.coroutines

import androidx.lifecycle.*

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import app.bridelix.animation.FourMinAlertManager
import app.achievement.WorkoutLaunchListener
import app.analytics.EventTracker
import app.analytics.workout.WorkoutAnalytics
import app.animation.PositivePredicate
import app.animation.SeekLambda
import app.animation.SeekableState
import app.animation.TransitionModel
import app.back.BackHandlerState
import app.backevents.BackEventChannel
import app.bridge.FunctionObserver
import app.bridge.PairValueSetter
import app.classify.ClassificationBlock
import app.common.FrameBlock
import app.common.ListDiffer
import app.common.PlayerStateUpdate
import app.util.Logger2 as DownloadLog
import app.util.Logger2 as LoaderLog
import app.util.FileUtils as StorageFiles
import app.download.DownloadErrorHandler
import download.DownloadRequest
import download.DownloadResult
import app.download.Downloads
import download.Failure
import download.Success
import app.effects.ValueSetter
import app.events.EventLambda
import app.gestures.GestureConfig
import app.gestures.GestureState
import app.handlers.ResponseLambda
import app.host.LifecycleHost
import app.lambdas.BlockLambda
import app.lambdas.PredicateLambda
import app.list.ListScreenViewModel
import logging.Logger
import app.media.FrameLists
import app.model.type.PlayType
import app.model.type.PlayerState
import app.model.type.ResumeState
import app.player.PlayStep
import app.player.PlayerUpdate
import app.player.WorkoutTotals
import app.predicates.ReadyPredicate
import app.progress.ProgressStore
import app.remote.RemoteEndpoint
import app.repeat.RepeatBlock
import resources.AppStrings as Strings
import app.resources.ResourceStore
import app.result.Result
import app.scale.ScaleReader
import app.scroll.ScrollLambda
import app.scrolling.ContentScrollNode
import app.scrolling.ScrollAnimator
import app.scrolling.ScrollSpec
import app.seek.FractionUpdate
import app.session.Session
import app.sync.SyncLambda
import app.tasks.StatsTask
import app.text.ClassifierLoader
import app.text.TextClassifierCache
import app.ui.callbacks.FramesCallback
import app.lambda.SnackbarHost as NoticeController
import app.workout.Action
import app.workout.ActionKind
import app.workout.Workout
import app.workout.WorkoutSet
import app.workout.play.FrameCallback
import app.activities2.WorkoutPlayViewModel
import app.workout.review.SoundManager
import app.workout2.HighlightItem
import app.workout2.VoiceMode
import workout2.WorkoutExperienceConfig
import workout2.WorkoutFeedbackBuilder
import workout2.WorkoutExperienceRestoreState
import app.workout.name
import com.google.firebase.crashlytics.core
import workout2.WorkoutPlannedAction
import workout2.WorkoutPlayAction
import workout2.WorkoutPlayRestoreState
import workout2.WorkoutSessionStatisticsState
import workout3.WorkoutLoader
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.BufferedReader
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.RoomDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData

/**
 * Suspend function whose behaviour depends on caseIndex; a value outside 0 to 24 runs the
 * seekable-transition branch at the end of invoke, so any new case number must be added to the
 * when before that branch.
 */
@Suppress("UNCHECKED_CAST")
class WorkoutSuspendLambda : suspend (Any?) -> Any? {
    /**
     * Selects the branch of invoke; set once by a constructor and never changed, so the slot casts
     * in that branch must match what that constructor stored.
     */
    val caseIndex: Int

    // Holds the list generation for case 24.
    var label: Int = 0
    /**
     * Generic argument slots: each case casts them to its own types, and a slot a constructor
     * leaves unset stays null, so a case reading it would fail its cast or see null.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * List-commit job (case 24); label records the generation this list was scheduled under,
     * compared later against the differ's newest generation.
     */
    constructor(
        generation: Int,
        differ: ListDiffer,
        newList: List<*>,
        diffResult: DiffUtil.DiffResult?,
        commitCallback: () -> Unit,
    ) {
        caseIndex = 24
        label = generation
        first = differ
        second = newList
        third = diffResult
        fourth = commitCallback
    }

    /**
     * Lifecycle job (case 8): runs block through RepeatBlock with the host and target state on the
     * main dispatcher.
     */
    constructor(host: LifecycleHost, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        caseIndex = 8
        second = host
        third = state
        fourth = block
    }

    /**
     * Text classification job (case 2): reuses or loads the cache's classifier, then runs block on
     * it with a time limit.
     */
    constructor(cache: TextClassifierCache, block: suspend (TextClassifier?) -> Any?) {
        caseIndex = 2
        third = cache
        fourth = block
    }

    /**
     * Generic constructor for cases that read only third and fourth; first and second stay null.
     */
    constructor(third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.third = third
        this.fourth = fourth
    }

    /**
     * Generic constructor for cases that read second, third and fourth, such as the case 9
     * collector built by case 10.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Generic constructor filling every slot except label, used by cases that read first as well.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Serialized job (case 7): the block runs only while holding mutex, so concurrent invocations
     * sharing it run one after another.
     */
    constructor(mutex: Mutex, block: suspend () -> Unit) {
        caseIndex = 7
        third = mutex
        fourth = block
    }

    /**
     * Statistics job (case 17): onFinished runs after both totals have been written.
     */
    constructor(onFinished: () -> Unit) {
        caseIndex = 17
        fourth = onFinished
    }

    /**
     * Session job (case 6): each run creates a session from the factory, cancels the previous one
     * held in sessionRef and passes the new value to block.
     */
    constructor(
        sessionFactory: (CoroutineScope) -> Any?,
        sessionRef: AtomicReference<Session?>,
        block: suspend (Any?) -> Any?,
    ) {
        caseIndex = 6
        second = sessionFactory
        third = sessionRef
        fourth = block
    }

    /**
     * Dispatches on caseIndex; receiver is the coroutine scope, pointer scope, flow collector or
     * sharing command depending on the case, and cases without their own return fall through to
     * returning Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            // Scroll capture: converts the requested Android Rect to an IntRect, suspends on the
            // handler's image request and hands the captured bounds back to the consumer as an
            // Android Rect.
            0 -> {
                val handler = first as ScrollCaptureHandler
                val session = second as ScrollCaptureSession
                val captureArea = third as Rect
                val captured = handler.requestImage(
                    session,
                    IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
                )
                (fourth as Consumer<Rect>).accept(captured.toAndroidRect())
            }
            // Pointer input: runs the gesture handling block in a child scope so it finishes only
            // when all its children do, and returns that block's result.
            1 -> {
                val pointerScope = receiver as PointerInputScope
                return coroutineScope(
                    BlockLambda(pointerScope, second as (Any?) -> Any?, third as GestureState, fourth as GestureConfig, 1)
                )
            }
            // Classifier reuse happens under the cache mutex so two callers cannot load a
            // classifier at the same time; a destroyed or missing one is reloaded with a 300 ms
            // limit and becomes null if loading takes longer.
            2 -> {
                val cache = third as TextClassifierCache
                val classifier = cache.mutex.withLock {
                    val current = cache.classifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        withTimeoutOrNull(300L, ClassifierLoader(cache, 0)) as TextClassifier?
                    }
                }
                // Classification itself is limited to 200 ms, so the caller receives null when
                // either the load or the classification times out.
                return withTimeoutOrNull(200L, ClassificationBlock(classifier, fourth))
            }
            // Workout launch: fetches page 1 of the workout with its plan and opens the player on
            // the fragment only when the result is a Success.
            3 -> {
                val workoutId = first as String
                val deferred = WorkoutLoader.fetchWorkout(
                    workoutId = workoutId,
                    page = 1,
                    loadPlan = true
                )

                // Check if the fetch was successful
                if (deferred is app.result.Success<*>) {
                    // On success the fragment in second and the listener in third are passed on;
                    // the failure callback in fourth is nullable and skipped if absent.
                    val newWorkout = deferred.value as Workout

                    // Open the workout player with the fetched workout
                    FourMinAlertManager.openWorkoutPlayer(
                        second as Fragment,
                        newWorkout,
                        third as WorkoutLaunchListener
                    )
                } else {
                    // Log and notify the caller of the failure
                    if (Logger.enabled) {
                        LoaderLog.instance
                    }
                    (fourth as (() -> Unit)?)?.invoke()
                }
            }
            // Waits 400 ms, then runs two 633 ms animations one after the other with the same
            // easing, since each animate call suspends until done: first the state in second goes
            // from 1 to 0, then the pair in third and fourth goes from 0 to 1.
            4 -> {
                delay(400L)
                val easing = CubicBezierEasing(0.62f, 0.01f, 0.24f, 0.98f)
                animate(
                    1.0f,
                    0.0f,
                    animationSpec = tween(633, 0, easing),
                    block = ValueSetter(second as MutableState<*>, 1)
                )
                animate(
                    0.0f,
                    1.0f,
                    animationSpec = tween(633, easing = easing),
                    block = PairValueSetter(14, third as MutableState<*>, fourth as MutableState<*>)
                )
            }
            // Restores the list to a stored position while keeping two items above it visible;
            // positions 2 or less, or at or beyond the upper bound, are ignored, e.g. position 5
            // scrolls to index 3 unless index 3 is already first.
            5 -> {
                val listState = first as LazyListState
                // The stored position is read before the observer below is registered, so the
                // restoring scroll happens before any scroll event is handled.
                val position = ProgressStore.instance.position()
                if (position > 2 && position < (ProgressStore.bounds().second as Number).toInt()) {
                    val targetIndex = position - 2
                    if (targetIndex != listState.firstVisibleItemIndex) {
                        listState.scrollToItem(targetIndex, 0)
                    }
                }
                (second as ListScreenViewModel).scrollEvents.observe(
                    third as LifecycleOwner,
                    FunctionObserver(ScrollLambda(3, fourth as CoroutineScope, listState), 0)
                )
            }
            // The new session records the current job so a later session can cancel it; the
            // factory in second runs with the current scope to produce the session's value.
            6 -> {
                val sessionRef = third as AtomicReference<Session?>
                val scope = receiver as CoroutineScope
                val session = Session(scope.coroutineContext.job, (second as (CoroutineScope) -> Any?).invoke(scope))
                // Cancel the previous session before the new one runs
                val previous = sessionRef.getAndSet(session)
                if (previous != null) {
                    previous.job.cancelAndJoin()
                }
                try {
                    return (fourth as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // Clears the reference only while it still holds this session; if a newer
                    // session has replaced it, the loop ends and that newer session stays stored.
                    while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                    }
                }
            }
            // The block runs in a child scope inside the lock, so the lock is released only after
            // the block and every child it launched have finished.
            7 -> {
                (third as Mutex).withLock {
                    coroutineScope(EventLambda(fourth, 28))
                }
            }
            // Switches to the main dispatcher, running immediately when already on it, before
            // RepeatBlock is given the host, target state, caller's scope and block.
            8 -> {
                val scope = receiver as CoroutineScope
                withContext(
                    Dispatchers.Main.immediate,
                    RepeatBlock(second as LifecycleHost, third as Lifecycle.State, scope, fourth)
                )
            }
            // Reacts to one sharing command: START collects the upstream into the state flow until
            // cancelled, STOP does nothing and keeps the last value, and
            // STOP_AND_RESET_REPLAY_CACHE puts back the initial value held in fourth.
            9 -> {
                val upstream = second as Flow<Any?>
                val shared = third as MutableStateFlow<Any?>
                when (receiver as SharingCommand) {
                    SharingCommand.START -> upstream.collect(shared)
                    SharingCommand.STOP -> {
                    }
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // A reset needs a real initial value; the NO_VALUE marker means there is
                        // none, so this case throws instead of emitting it.
                        if (fourth === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.tryEmit(fourth)
                    }
                }
            }
            // Chooses how the upstream is shared into the state flow: Eagerly collects at once,
            // Lazily waits for the first subscriber and then collects forever, and any other
            // strategy is driven by commands.
            10 -> {
                val upstream = second as Flow<Any?>
                val shared = third as MutableStateFlow<Any?>
                val started = first as SharingStarted
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // Commands are derived from the subscriber count; distinctUntilChanged drops
                    // repeated commands and collectLatest cancels the running command's collection
                    // when a new one arrives, e.g. STOP cancels an active START collection.
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest(
                            WorkoutSuspendLambda(upstream, shared, fourth, 9) as suspend (SharingCommand) -> Unit
                        )
                    return Unit
                }
                // Lazily: wait for the first subscriber
                shared.subscriptionCount.first(PredicateLambda(2, 12))
                upstream.collect(shared)
            }
            // Runs the download body (case 12) on the IO dispatcher with the error handler in the
            // context, then removes the url from the active set and publishes the Failure or
            // Success it returned.
            11 -> {
                val url = first as String
                val errorHandler = DownloadErrorHandler(url)
                val request = DownloadRequest(url, second as String, third as (String) -> Unit)
                val savePath = fourth as String
                val result = withContext(
                    Dispatchers.IO + errorHandler,
                    WorkoutSuspendLambda(request, savePath, 12)
                ) as DownloadResult
                Downloads.active.remove(url)
                Downloads.results.publish(result)
            }
            // Download body: derives the remote path from the url, fetches it through the
            // request's api, writes it to a temporary file and renames that into place, turning
            // every failure into a Failure with a message instead of throwing.
            12 -> {
                val savePath = fourth as String
                val request = third as DownloadRequest
                val url = request.url
                var path: String? = null
                val parts = url.split("://")
                if (parts.size == 2) {
                    val afterScheme = parts[1]
                    val afterHost = afterScheme.substringAfter('/')
                    // No slash after the host leaves substringAfter returning the whole string,
                    // and a trailing slash yields an empty string; both leave path null, as does a
                    // url without exactly one "://".
                    if (afterHost.length == 0 || afterHost == parts[1]) {
                        if (Logger.enabled) {
                            DownloadLog.instance
                        }
                    } else {
                        if (Logger.enabled) {
                            DownloadLog.instance
                        }
                        path = afterHost
                    }
                } else if (Logger.enabled) {
                    DownloadLog.instance
                }
                if (path == null) {
                    if (Logger.enabled) {
                        DownloadLog.instance
                    }
                    return Failure(url, "download failed! download path is not correct!")
                }
                val response: Response<ResponseBody>?
                try {
                    // A null api or a null response both end as the same Failure; exceptions
                    // thrown by the call are caught here and reported with their message.
                    response = request.api.value?.download(path)
                    if (response == null) {
                        if (Logger.enabled) {
                            DownloadLog.instance
                        }
                        return Failure(url, "download failed! get downloadApi is failed!")
                    }
                } catch (e: Exception) {
                    if (Logger.enabled) {
                        DownloadLog.instance
                    }
                    return Failure(url, "download failed! response exception: " + e.message)
                }
                // A non-2xx response is reported with its HTTP code and message, and nothing is
                // written to disk.
                if (!response.isSuccessful) {
                    if (Logger.enabled) {
                        DownloadLog.instance
                    }
                    return Failure(
                        url,
                        "download failed! response is not successful! code: " + response.code() +
                            "  message: " + response.message()
                    )
                }
                val input: InputStream
                try {
                    val body = response.body()
                    val stream = body?.byteStream()
                    if (stream == null) {
                        if (Logger.enabled) {
                            DownloadLog.instance
                        }
                        return Failure(url, "download failed! responseInputSteam is null!")
                    }
                    input = stream
                } catch (e: Exception) {
                    return Failure(url, "download failed! responseInputSteam exception: " + e.message)
                }
                // Write to a temp file first, then rename it into place
                val tempPath = savePath + ".tmp"
                val file = StorageFiles.createFile(tempPath)
                // If the temp file cannot be created the response stream is closed here, since the
                // use blocks below that would close it never run.
                if (file == null) {
                    input.close()
                    if (Logger.enabled) {
                        DownloadLog.instance
                    }
                    return Failure(url, "download failed! get saveFile failed!")
                }
                try {
                    // Copies in 1 KB chunks until read returns -1 at end of stream; both use
                    // blocks close their streams even when a write throws.
                    FileOutputStream(file).use { output ->
                        input.use { source ->
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = source.read(buffer)
                                if (read <= 0) {
                                    output.flush()
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (Logger.enabled) {
                        DownloadLog.instance
                    }
                    return Failure(url, "download failed! saveFile Exception! " + e.message)
                }
                // A failed rename leaves the temp file behind and reports a Failure, so savePath
                // is only ever a completed download.
                if (!StorageFiles.renameFile(tempPath, savePath)) {
                    if (Logger.enabled) {
                        DownloadLog.instance
                    }
                    return Failure(url, "download failed! rename temp file failed!")
                }
                if (Logger.enabled) {
                    DownloadLog.instance
                }
                // Success carries the url and the derived path, not savePath.
                return Success(url, path)
            }
            // Animates toward first unless the animatable already targets it, then reports the
            // settled value to the callback currently held in fourth.
            13 -> {
                val target = first
                val animatable = second as Animatable<Any?, *>
                if (target == animatable.targetValue) {
                    return Unit
                }
                // Spec and callback are read from State at run time, so the latest values are
                // used; if the animation is cancelled, animateTo throws and the callback is not
                // called.
                animatable.animateTo(target, (third as State<AnimationSpec<Any?>>).value)
                (fourth as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
            }
            // Runs the infinite transition frame by frame for as long as the scope lives;
            // FrameBlock receives durationScale and sets it on each frame, starting from 1.0.
            14 -> {
                val scope = receiver as CoroutineScope
                val durationScale = Ref.FloatRef()
                durationScale.element = 1.0f
                while (true) {
                    withInfiniteAnimationFrameNanos(
                        FrameBlock(third as MutableState<*>, fourth as InfiniteTransition, durationScale, scope, 11)
                    )
                    // Animations are off: wait until the scale becomes positive again
                    if (durationScale.element == 0.0f) {
                        // With a zero scale the frame loop would have nothing to animate, so it
                        // suspends on a snapshot flow of the scale until PositivePredicate accepts
                        // a value.
                        snapshotFlow(ScaleReader(scope, 12)).first(PositivePredicate(2))
                    }
                }
            }
            // Room observation: the flow collector, database, table names and query callable are
            // passed to BlockLambda inside a child scope that ends when the collection does.
            15 -> {
                val collector = receiver as FlowCollector<*>
                coroutineScope(
                    BlockLambda(second as RoomDatabase, collector, third as Array<String>, fourth as Callable<*>, 9)
                )
            }
            // HTTPS GET for JSON: a 200 response is parsed and handed to the callback in third,
            // while any other code or any exception goes to onError in fourth; the connection is
            // disconnected in every path.
            16 -> {
                val onError = fourth as suspend (String) -> Any?
                var connection: HttpsURLConnection? = null
                try {
                    connection = (first as RemoteEndpoint).url.openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    // Extra headers are applied after Accept, so a map entry named Accept replaces
                    // the JSON default.
                    for (entry in (second as Map<String, String>).entries) {
                        connection.setRequestProperty(entry.key, entry.value)
                    }
                    val responseCode = connection.responseCode
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        // Lines are appended without separators, which JSON parsing tolerates; the
                        // reader and stream are closed even if reading throws.
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            while (true) {
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                        } finally {
                            reader.close()
                            inputStream.close()
                        }
                        // A parse failure or an exception from the callback is caught below and
                        // reported through onError as well.
                        val json = JSONObject(builder.toString())
                        (third as suspend (JSONObject) -> Any?).invoke(json)
                        return Unit
                    }
                    // On a non-200 code the error stream is closed if present before reporting the
                    // code, e.g. "Bad response code: 404".
                    connection.errorStream?.close()
                    onError.invoke("Bad response code: " + responseCode)
                } catch (e: Exception) {
                    // The message falls back to the exception's toString when it has none.
                    onError.invoke(e.message ?: e.toString())
                } finally {
                    connection?.disconnect()
                }
            }
            // Starts both statistic tasks before awaiting either, so they run at the same time in
            // the receiver scope.
            17 -> {
                val scope = receiver as CoroutineScope
                val amountTask = scope.async(block = StatsTask(2, 9))
                val secondsTask = scope.async(block = StatsTask(2, 10))
                // A null amount is stored as 0.0.
                val amount = amountTask.await() as Double?
                val totals = WorkoutTotals.current
                (totals.amount as MutableLiveData<Any?>).j(amount ?: 0.0)
                val minutes = totals.minutes as MutableLiveData<Any?>
                val seconds = secondsTask.await() as Number
                // Seconds are rounded up to whole minutes: 61 seconds gives ceil(1.0167) = 2, 60
                // gives 1, and 0 gives 0.
                minutes.j(ceil(seconds.toDouble() / 60.0).toInt())
                (fourth as () -> Unit).invoke()
            }
            // Starts one async request per resource name, waits for all, then syncs the store with
            // the workout on the main dispatcher; if any request fails, awaitAll throws and the
            // sync is skipped.
            18 -> {
                val scope = receiver as CoroutineScope
                val store = third as ResourceStore
                (second as Set<String>).map { name ->
                    scope.async(block = ResponseLambda(store, name, 13))
                }.awaitAll()
                withContext(Dispatchers.Main, SyncLambda(store, fourth as Workout, 15))
            }
            19 -> {
                // Only predictive back gestures are forwarded; otherwise the job ends at once.
                if (!(second as BackHandlerState).isPredictiveBack) {
                    return Unit
                }
                var progressCollected = false
                val onBack = third as suspend (Flow<Any?>) -> Any?
                val channel = (fourth as BackEventChannel).channel as ReceiveChannel<Any?>
                // The back-event channel is exposed as a flow that can be consumed once;
                // onCompletion marks it collected whether it ended normally, with an error or by
                // cancellation.
                onBack.invoke(channel.consumeAsFlow().onCompletion { progressCollected = true })
                // The handler must collect the progress flow before returning; returning without
                // collecting fails with this exception.
                if (!progressCollected) {
                    throw IllegalStateException("You must collect the progress flow")
                }
            }
            // Runs a content scroll animation while marking the node busy; pending requests are
            // resumed after a normal finish, or cancelled with the cancellation cause when the
            // animation is cancelled.
            20 -> {
                val node = second as ContentScrollNode
                val requests = node.pendingRequests
                // The animation's own job is passed to BlockLambda along with the animator, node
                // and spec.
                val animationJob = (receiver as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    node.isAnimationRunning = true
                    node.scrollingLogic.scroll(
                        MutatePriority.Default,
                        BlockLambda(third as ScrollAnimator, node, fourth as ScrollSpec, animationJob, 10)
                    )
                    // After a normal finish the requests are resumed and removed, so the
                    // cancelAndRemoveAll in finally then has nothing left to cancel.
                    requests.resumeAndRemoveAll()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    // The finally block resets node state on every exit path, so a failed or
                    // cancelled scroll does not leave the node marked as animating or tracking a
                    // focused child.
                    node.isAnimationRunning = false
                    requests.cancelAndRemoveAll(cancellation)
                    node.trackingFocusedChild = false
                }
            }
            // Shows a new highlight item: it restarts from 0 and fades in to 1 over 299 ms after a
            // 231 ms delay, using the easing in third.
            21 -> {
                val item = first as HighlightItem?
                val animatable = second as Animatable<Float, AnimationVector1D>
                val shown = fourth as MutableState<HighlightItem?>
                // Identity check: the same item instance causes no restart, and a change to null
                // resets the animatable to 0 and clears the shown item without fading.
                if (shown.value === item) {
                    return Unit
                }
                animatable.snapTo(0.0f)
                shown.value = item
                if (item != null) {
                    animatable.animateTo(1.0f, tween(299, 231, third as CubicBezierEasing))
                }
            }
            // Checks connectivity after 400 ms and shows the notice at once when the network is
            // not available or no context is present; after a further 25 s the notice is shown
            // again if the scope is active and the flag in fourth is still true.
            22 -> {
                val scope = receiver as CoroutineScope
                delay(400L)
                val context = second as Context?
                var available = false
                if (context != null) {
                    val manager = context.getSystemService("connectivity") as ConnectivityManager
                    // An exception while reading the network info is printed and treated as no
                    // network.
                    val networkInfo = try {
                        manager.activeNetworkInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    available = networkInfo?.isAvailable ?: false
                }
                if (!available) {
                    (third as NoticeController).show(Strings.get(2131952220), 2131231264, 3000L)
                }
                delay(25000L)
                // Still loading after the wait: show the notice again
                if (scope.isActive && (fourth as MutableState<Boolean>).value) {
                    (third as NoticeController).show(Strings.get(2131952220), 2131231264, 3000L)
                }
            }
            // Prepares the workout player: loads data on IO, makes sure the experience config is
            // present, waits for readiness, preloads sounds, then either resumes an already
            // started player or builds the whole play plan, and finally calls onPrepared in both
            // paths.
            23 -> {
                val viewModel = second as WorkoutPlayViewModel
                withContext(Dispatchers.IO, StatsTask(2, 11))
                // The config is loaded once and cached on the view model, so later runs reuse it
                // without another IO call.
                var config = viewModel.experienceConfig
                if (config == null) {
                    config = withContext(Dispatchers.IO, StatsTask(2, 12)) as WorkoutExperienceConfig
                    viewModel.experienceConfig = config
                }
                // Suspends until ReadyPredicate accepts a ready state value.
                viewModel.readyState.first(ReadyPredicate(2, 1))
                val workout = third as Workout
                val onPrepared = fourth as () -> Unit
                SoundManager.initialize()
                // Preload the countdown sounds bundled with the app
                if (config.voiceMode == VoiceMode.ToneVoice && SoundManager.soundsEnabled) {
                    // Builds paths such as "Sounds/countdown_beep.mp3" and keeps only those whose
                    // file name appears in availableSounds.
                    val soundPaths = listOf(
                        "countdown_beep",
                        "countdown_beep_excellent",
                        "countdown_beep_fantastic",
                        "countdown_beep_great"
                    ).map { "Sounds/" + it + ".mp3" }
                    val bundled = soundPaths.filter { SoundManager.availableSounds.contains(it.substringAfterLast('/')) }
                    for (path in bundled) {
                        val cache = SoundManager.cachedPlayers
                        // A player is created only for paths not already cached, so repeated
                        // preparation reuses existing players.
                        if (!cache.containsKey(path)) {
                            cache[path] = SoundManager.createPlayer(path)
                        }
                    }
                }
                // The plan's player is the view model's session controller (its `player` is the video player).
                val player = viewModel.sessionController
                val showLatestVideoFrame = FrameCallback(viewModel, 4)
                val complete = FramesCallback(viewModel, 26)
                val store = player.store
                // A player that has already started is only brought back to its pending state: a
                // shown result triggers a store update, a paused resume shows the latest video
                // frame, and a playing resume on a non-rest step deactivates the current step; the
                // pending state is then cleared.
                if (player.started) {
                    if (player.resultShown) {
                        store.update(PlayerUpdate(3))
                    } else if (player.pendingResume == ResumeState.Paused) {
                        showLatestVideoFrame.invoke()
                    } else if (player.pendingResume == ResumeState.Playing &&
                        (store.state.value as PlayerState).playType != PlayType.Rest
                    ) {
                        player.current?.setActive(false)
                    }
                    player.pendingResume = null
                } else {
                    // First start: marks the player started and gives it a fresh random session
                    // id, which a valid restore below may replace.
                    player.started = true
                    player.config = config
                    val sessionId = UUID.randomUUID().toString()
                    player.sessionId = sessionId
                    WorkoutAnalytics.instance
                    if (workout != null) {
                        val params = hashMapOf("Workout_Name" to workout.name(), "Workout_ID" to workout.id())
                        EventTracker.log("Workout_Play", params.toMap())
                        FirebaseCrashlytics.getInstance().core.log("event: " + "Workout_Play")
                    }

                    // Flatten the plan into the non-rest actions, with set and action repeats expanded
                    val actions = ArrayList<Action>()
                    for (set in workout.sets() as List<WorkoutSet>) {
                        val rounds = set.repeatCount()
                        for (round in 0 until rounds) {
                            val nonRest = set.actions().filter { it.kind() != ActionKind.rest }
                            for (action in nonRest) {
                                val repeats = action.repeatCount()
                                for (repeat in 0 until repeats) {
                                    actions.add(action)
                                }
                            }
                        }
                    }
                    player.plannedActions = actions.map {
                        WorkoutPlannedAction(it.key(), it.durationSeconds() * 1000L)
                    }
                    // Keeps the indices in the flattened list of actions that have a non-empty
                    // frame list.
                    player.frameIndices = actions.indices.filter {
                        val frames = actions[it].frames()
                        frames != null && !frames.isEmpty()
                    }

                    // Second pass builds the play steps; actionIndex counts rest and exercise
                    // items, while exerciseIndex counts exercise items only, so it ends as the
                    // exercise total.
                    val steps = ArrayList<PlayStep>()
                    val playItems = ArrayList<WorkoutPlayAction>()
                    workout.summary().toString()
                    val actionIndex = Ref.IntRef()
                    val exerciseIndex = Ref.IntRef()
                    var restCount = 0
                    for (set in workout.sets() as List<WorkoutSet>) {
                        val rounds = set.repeatCount()
                        for (round in 0 until rounds) {
                            // A set with a single action without frames is a rest
                            if (set.actions().size == 1) {
                                val frames = (set.actions()[0] as Action).frames()
                                if (frames == null || frames.isEmpty()) {
                                    restCount++
                                    val item = WorkoutPlayAction(
                                        set.actions()[0] as Action,
                                        actionIndex.element,
                                        exerciseIndex.element,
                                        restCount,
                                        0,
                                        0
                                    )
                                    // Rest items go into steps but not playItems, so they get no
                                    // action key, no frame offset and no exercise index of their
                                    // own.
                                    actionIndex.element++
                                    steps.add(PlayStep(player, item, PlayType.Rest))
                                    continue
                                }
                            }
                            for (action in set.actions() as List<Action>) {
                                val frames = action.frames()
                                if (frames != null && !frames.isEmpty()) {
                                    val repeats = action.repeatCount()
                                    for (repeat in 0 until repeats) {
                                        // An action with a preview gets a 10 second Preview step
                                        // before its Exercise step; each repeat is its own item
                                        // with its own indices.
                                        val previewSeconds = if (action.hasPreview()) 10 else 0
                                        val item = WorkoutPlayAction(
                                            action,
                                            actionIndex.element,
                                            exerciseIndex.element,
                                            restCount,
                                            previewSeconds,
                                            action.durationSeconds()
                                        )
                                        playItems.add(item)
                                        if (previewSeconds > 0) {
                                            steps.add(PlayStep(player, item, PlayType.Preview))
                                        }
                                        steps.add(PlayStep(player, item, PlayType.Exercise))
                                        actionIndex.element++
                                        exerciseIndex.element++
                                        player.totalSeconds = action.durationSeconds() + player.totalSeconds
                                        // Each exercise repeat adds its duration to both
                                        // totalSeconds and plannedSeconds; previews and rests add
                                        // nothing.
                                        player.plannedSeconds += action.durationSeconds().toLong()
                                    }
                                }
                            }
                        }
                    }
                    // The live progress over the exercises is the player's WorkoutFeedbackBuilder (its `statistics` is
                    // the session's WorkoutSessionStatisticsState, restored below as feedbackState).
                    player.progress = WorkoutFeedbackBuilder(exerciseIndex.element, player.config)
                    // Action keys come only from exercise items, in play order, and are what a
                    // saved state must match.
                    player.actionKeys = playItems.map { it.action.key() }

                    // A saved state only applies to the same workout with the same plan
                    val experienceRestore = player.restoreState
                    // The saved play state (restoreState.playState) is the WorkoutExperienceRestoreState that the
                    // WorkoutPlayRestoreState position holds.
                    var playRestore: WorkoutExperienceRestoreState?
                    if (experienceRestore != null) {
                        // The saved play state is kept only when its workout id and action keys
                        // match, and, if it carries feedback, when the feedback's planned actions
                        // equal the newly built ones.
                        playRestore = experienceRestore.playState
                        if (playRestore != null && playRestore.workoutId == workout.id() &&
                            playRestore.actionKeys == player.actionKeys
                        ) {
                            val feedback = playRestore.feedbackState
                            if (feedback != null && feedback.plannedActions != player.plannedActions) {
                                playRestore = null
                            }
                        } else {
                            playRestore = null
                        }
                    } else {
                        playRestore = null
                    }
                    // A rejected saved play state clears the whole restore state, which also skips
                    // the resume-position step further down.
                    if (player.restoreState?.playState != null && playRestore == null) {
                        player.restoreState = null
                    }
                    if (playRestore != null) {
                        player.feedbackState = playRestore.feedbackState
                        val restoredConfig = playRestore.config
                        player.config = restoredConfig
                        player.sessionId = playRestore.sessionId
                        val count = exerciseIndex.element
                        // A fresh builder for the exercise count, filled from the saved runtime so
                        // that indices outside the current plan are dropped.
                        val statistics = WorkoutFeedbackBuilder(count, restoredConfig)
                        // The builder's saved form is the restore state's runtime (its `statistics` is the session's).
                        val snapshot = playRestore.runtime
                        if (snapshot != null) {
                            val done = statistics.doneIndices
                            done.clear()
                            // Example with 5 exercises: saved done [0, 1, 7] becomes [0, 1]; a
                            // saved skipped [1, 3] becomes [3] because an index already done
                            // cannot also be skipped.
                            done.addAll(snapshot.doneIndices.filter { it >= 0 && it < count })
                            val skipped = statistics.skippedIndices
                            skipped.clear()
                            skipped.addAll(
                                snapshot.skippedIndices.filter { it >= 0 && it < count && !done.contains(it) }
                            )
                            statistics.marks.clear()
                            statistics.marks.addAll(snapshot.marks)
                            statistics.doneCount = done.size
                            // reachedCount never falls below the number done, and currentIndex is
                            // clamped to 0 through the exercise count.
                            statistics.reachedCount = max(statistics.doneCount, snapshot.reachedCount)
                            statistics.state = snapshot.state
                            statistics.extras = snapshot.extras
                            statistics.currentIndex = snapshot.currentIndex.coerceIn(0, count)
                            statistics.flags = snapshot.flags
                            statistics.entries.clear()
                            statistics.entries.addAll(snapshot.entries)
                            statistics.notes = snapshot.notes
                            statistics.values.clear()
                            statistics.values.putAll(snapshot.values)
                        }
                        player.progress = statistics
                        player.restoredExtra = playRestore.extra
                        val hasResult = playRestore.result != null
                        player.hasRestoredResult = hasResult
                        // The result is shown again only when a result was saved and it was
                        // visible.
                        player.resultShown = hasResult && playRestore.resultVisible
                    }
                    // The store receives the plan after the restore has been applied, so its state
                    // reflects the restored config and progress.
                    store.update(PlayerStateUpdate(workout, player, actionIndex, exerciseIndex, playRestore, 6))

                    // Links the steps into a doubly linked chain in play order; with zero or one
                    // step the range is empty and nothing is linked.
                    for (index in 0 until steps.size - 1) {
                        steps[index].next = steps[index + 1]
                        steps[index + 1].previous = steps[index]
                    }

                    // Resume at the saved step
                    val savedPosition = player.restoreState
                    if (savedPosition != null) {
                        // The resume step is matched by item index and play type, so a saved
                        // position on a preview resumes the preview, not the exercise.
                        val resumeStep = steps.firstOrNull {
                            it.item.index == savedPosition.actionIndex && it.playType == savedPosition.playType
                        }
                        if (resumeStep != null) {
                            val duration = resumeStep.durationSeconds
                            // Elapsed time is clamped to the step's length: with 30 s duration, a
                            // saved 45 s gives elapsed 30 and 0 ms remaining, and a saved -5 s
                            // gives 0.
                            val elapsed = savedPosition.elapsedSeconds.coerceIn(0, duration)
                            resumeStep.elapsedSeconds = elapsed
                            resumeStep.restoredSeconds = elapsed
                            val remaining = duration - elapsed
                            resumeStep.remainingMillis = remaining * 1000L
                            if (resumeStep.playType == PlayType.Exercise) {
                                resumeStep.remainingCount = remaining
                            }
                            if (playRestore != null) {
                                val feedback = playRestore.feedbackState
                                if (feedback != null) {
                                    // Saved feedback millis take priority over the elapsed-based
                                    // value, clamped to the step's length with a negative duration
                                    // treated as 0.
                                    resumeStep.remainingMillis = feedback.remainingMillis.coerceIn(
                                        0L,
                                        (if (duration < 0) 0 else duration) * 1000L
                                    )
                                }
                            }
                            player.current = resumeStep
                            player.pendingResume =
                                if (savedPosition.wasPlaying) ResumeState.Playing else ResumeState.Paused
                        } else {
                            // A saved position that matches no step is discarded, so play starts
                            // from the first step.
                            player.restoreState = null
                        }
                    }
                    // Without a resume step, play starts at the first step, or at none when the
                    // plan is empty.
                    if (player.current == null) {
                        player.current = steps.firstOrNull()
                    }
                    player.firstStep = steps.firstOrNull()
                    if (playRestore != null) {
                        for (step in steps) {
                            // Saved remaining counts are looked up by the step's exercise index;
                            // only Exercise steps take them, with negative values raised to 0.
                            val saved = playRestore.remainingCounts[step.item.exerciseIndex] as Int?
                            if (saved != null) {
                                var count = saved
                                if (step.playType == PlayType.Exercise) {
                                    if (count < 0) {
                                        count = 0
                                    }
                                    step.remainingCount = count
                                }
                            }
                        }
                    }

                    // Gives each exercise item the offset of its frames within the concatenation
                    // of all items' frames, e.g. items with 3 and 4 frames get offsets 0 and 3.
                    val frameGroups = ArrayList<Any?>()
                    var frameOffset = 0
                    for (item in playItems) {
                        val frames = item.action.frames() ?: emptyList()
                        item.frameOffset = frameOffset
                        frameOffset += frames.size
                        frameGroups.add(FrameLists.toFrameList(frames))
                    }
                    // The per-item frame lists go to the completion callback once the plan is
                    // fully built.
                    complete.invoke(frameGroups)
                }
                onPrepared.invoke()
            }
            // Applies a diffed list only if no newer list was scheduled after it; a stale result
            // is dropped without touching the adapter or calling the commit callback.
            24 -> {
                val differ = first as ListDiffer
                // Only the latest scheduled list is applied
                if (label == differ.maxScheduledGeneration) {
                    val newList = second as List<Any?>
                    differ.currentList = newList
                    // The list is replaced before the diff is dispatched, so the updates are
                    // reported against the new items; a null diff result still replaces the list
                    // but reports no updates.
                    differ.adapter.items = newList
                    (third as DiffUtil.DiffResult?)?.dispatchUpdatesTo(differ.updateCallback)
                    (fourth as () -> Unit).invoke()
                }
            }
            else -> {
                // Seekable transition: a new target seeks the transition under the state's mutex,
                // skipped when no transition exists; the current target instead animates the
                // fraction back to 0.
                val target = third
                val state = second as SeekableState
                val scope = receiver as CoroutineScope
                val fraction = state.fraction
                if (state.currentTarget.value != target) {
                    val transition = state.transition
                    if (transition != null) {
                        state.mutex.mutate(SeekLambda(transition, state, target))
                    }
                } else {
                    // Total duration in nanoseconds is turned into milliseconds, and the animation
                    // lasts the fraction still to go: 500 ms total at fraction 0.4 gives 200 ms,
                    // and fraction 0 gives an immediate finish.
                    val durationMillis = ((fourth as TransitionModel).totalDurationNanos.value as Number).toLong() / 1000000
                    val startFraction = fraction.floatValue
                    animate(
                        startFraction,
                        0.0f,
                        animationSpec = tween((fraction.floatValue * durationMillis).toInt()),
                        block = FractionUpdate(scope, state, target)
                    )
                }
            }
        }
        return Unit
    }
}
