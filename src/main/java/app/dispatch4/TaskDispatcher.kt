/*
 * Packs many small deferred actions into one Runnable. The constructor stores an opcode and two
 * untyped arguments, and run() picks a branch by opcode and casts first and second to the types
 * that branch expects. Nothing happens until run() is called, so each branch executes on whatever
 * thread, executor or handler runs the task, and the class keeps no state of its own beyond those
 * three fields. A mismatched opcode and argument pairing is not caught at construction; it fails
 * inside run() with a ClassCastException.
 */
package app.dispatch4

import ads.AdInfo
import app.util7.Anchor
import android.content.Context
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.widget.PopupWindow
import androidx.camera.view.PreviewView
import animation.AnimatorUpdateAdapter
import app.util8.AppHelpers
import background.CrashlyticsBackground
import callbacks.CallbackDispatcher
import androidx.camera.core.SurfaceRequest
import channels.ListChannel
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.n_2
import animator.AnimatorFactory
import common.ConnectivityMonitor
import common.HandlerWrapper
import common.ServiceInitializer
import common.SessionUpdate
import common.TelephonyStateCallback
import component.BaseComponent
import config.BaseCaseFilter
import config.ConfigKey
import kotlinx.coroutines.CancellableContinuation
import app.user.PlanListBinding
import eventbus.EventDispatcher
import eventbus.EventPayload
import analytics.AnalyticsEvent
import events.PreviewBinding
import flags.FeatureFlags
import glutil.ThreadUtils
import app.handler.MultiTypeHandler
import host.FragmentLifecycle
import host.RouterTask
import host.ViewModelHolder
import com.google.firebase.inject.Provider
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import life.enerjoy.core.http.HttpResult
import listeners.ListenerHolder
import app.coroutine4.EventLiveData
import locale.TranslationSet
import logging.RemoteLogger
import logging.SessionLogger
import app.lambdas2.MyPlanUiState
import app.lambdas2.PlanTabFragment
import app.media.LifecycleEventHandler
import androidx.camera.core.SurfaceOutput
import app.camera.preview.RequestTracker
import providers.LazyProvider
import providers.ProviderQueue
import receivers.ConnectivityReceiver
import renderer.CameraHolder
import renderer.SurfaceCallback
import results.ResultHolder
import app.review2.ReportSession
import kotlinx.coroutines.CoroutineDispatcher
import services.ServiceBootstrap
import session.SessionHolder
import model.KeyedSource
import storage.Storage
import strings.StringLimiter
import app.subscribe2.SubscribeLuckyDrawFragment
import surface.SurfaceSupplier
import app.ui2.StringResources
import threads.TaskResult
import threads.ThreadConfig
import tracking3.DeviceInfoReporter
import transform.SessionTransform
import translation.TranslationHelper
import util.AppUtils

/**
 * opcode selects the branch in run(); first and second carry that branch's two inputs, and their
 * meaning and type change with each opcode.
 */
class TaskDispatcher(
    val opcode: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    /**
     * Each branch reads its arguments by cast, so callers must build the task with the exact types
     * listed at the top of the matching branch.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val event = first as AnalyticsEvent
                val holder = second as ListenerHolder<*>
                event.payload
                (holder.target as BaseComponent).dispatch(event)
            }
            // first is the plan fragment and second its new UI state; the scroll listener is
            // updated even when the view is gone, but header text and list items are touched only
            // while the view exists.
            1 -> {
                val lifecycle = first as PlanTabFragment
                val state = second as MyPlanUiState
                val scrollListener = lifecycle.scrollListener
                val blockStart = state.blockStartPosition
                val startPosition = state.planHeader.targetDayNumber
                scrollListener.hideBelowPosition = blockStart
                // The state is replaced through copy rather than mutated, so only targetPosition
                // and dayNumber change and every other field of the previous uiState is kept.
                scrollListener.uiState = scrollListener.uiState.copy(
                    targetPosition = state.targetDayPosition,
                    dayNumber = startPosition
                )
                // The binding is dereferenced with !! below, so the header is written only when it
                // is non-null as well as the view being available.
                if (lifecycle.isViewAvailable() && !lifecycle.isBindingNull()) {
                    // Only ordinals 0 to 3 of the training area group have text; a larger ordinal
                    // throws instead of leaving the header partly formatted.
                    val areaText = when (state.planHeader.trainingAreaGroup.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131952173)
                        1 -> AppUtils.getLocalizedString(2131952191)
                        2 -> AppUtils.getLocalizedString(2131952217)
                        3 -> AppUtils.getLocalizedString(2131952201)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val goalText = when (state.planHeader.mainGoalType.ordinal) {
                        0 -> AppUtils.getLocalizedString(2131952190)
                        1 -> AppUtils.getLocalizedString(2131952202)
                        2 -> AppUtils.getLocalizedString(2131952216)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val totalDays = state.planHeader.totalDayNumber
                    // The format string receives three values in this order: total days, area
                    // text, then goal text.
                    val formatted = StringResources.formatString(2131952193, totalDays, areaText, goalText)
                    (lifecycle.binding!! as PlanListBinding).headerText.setText(formatted)
                    // When this flag's lazy value is true, the formatted header set just above is
                    // overwritten with a fixed string.
                    if ((FeatureFlags.planHeaderOverride as Lazy<*>).value as Boolean) {
                        (lifecycle.binding!! as PlanListBinding).headerText.setText(AppUtils.getLocalizedString(2131952192))
                    }
                }
                if (lifecycle.isViewAvailable()) {
                    val adapter = lifecycle.adapter
                    val items = state.planDataList
                    adapter.adapter.submitList(items, CallbackDispatcher(20, lifecycle, state))
                }
            }
            // first is the camera holder and second a CameraX SurfaceRequest; a new SurfaceTexture
            // is built for the request's size and camera side and handed back through
            // provideSurface.
            2 -> {
                val holder = first as CameraHolder
                val request = second as SurfaceRequest
                holder.requestCount++
                val resources = holder.resources
                val frontFacing = request.frontFacing
                val size = request.size
                // The stop flag is raised and the render thread joined before a new SurfaceTexture
                // is created, so any earlier rendering on these textures is finished first.
                ThreadUtils.setFlag(resources.stopFlag as AtomicBoolean, true)
                ThreadUtils.joinThread(resources.renderThread as Thread)

                // Front-facing requests render into frontTextureId and all others into
                // backTextureId; the same choice decides which holder field keeps the texture
                // below.
                val textureId = if (frontFacing) resources.frontTextureId else resources.backTextureId

                val surfaceTexture = SurfaceTexture(textureId)
                // The default buffer size is set to the request's size before the Surface is made;
                // a 1280x720 request gets a 1280x720 buffer.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)

                // SurfaceCallback receives the texture and surface along with the holder, and runs
                // on holder.executor.
                request.provideSurface(surface, holder.executor, SurfaceCallback(holder, surfaceTexture, surface))

                if (frontFacing) {
                    holder.frontTexture = surfaceTexture
                } else {
                    holder.backTexture = surfaceTexture
                    // Only the back texture gets a frame listener; its callbacks go to the holder
                    // on holder.handler's thread, while the front texture is just stored.
                    surfaceTexture.setOnFrameAvailableListener(holder, holder.handler)
                }
            }
            3 -> {
                val holder = first as CameraHolder
                val request = second as SurfaceOutput
                // The surface is requested through a SurfaceSupplier, and the returned deferred
                // value is recorded both in the shared resources and in surfaceMap keyed by this
                // SurfaceOutput.
                val deferred = request.requestSurface(holder.executor, SurfaceSupplier(2, holder, request))
                holder.resources.addSurface(deferred)
                holder.surfaceMap.put(request, deferred)
            }
            4 -> {
                val dispatcher = first as EventDispatcher
                val event = second as EventPayload
                dispatcher.dispatch(event.eventName, event.parameters)
            }
            5 -> {
                val binding = first as PreviewBinding
                val request = second as SurfaceRequest
                (binding.previewView as PreviewView).l0.h(request)
            }
            // Clears the tracker's request and surface only when the given request is the same
            // instance currently tracked, so a stale request cannot wipe a newer one.
            6 -> {
                val tracker = first as RequestTracker
                val cancelledRequest = second as SurfaceRequest
                val currentRequest = tracker.currentRequest
                if (currentRequest != null && currentRequest === cancelledRequest) {
                    tracker.currentRequest = null
                    tracker.currentSurface = null
                }

                // The cancel handle is cancelled and dropped in every case, whether or not the
                // request matched.
                tracker.cancelHandle?.cancel()
                tracker.cancelHandle = null
            }
            7 -> {
                val sequentialExecutor = first as androidx.lifecycle.k_2
                val task = second as Runnable
                // A rejected offer throws at once, so the task is never silently lost.
                if (!sequentialExecutor.d.offer(task)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                sequentialExecutor.a()
            }
            8 -> {
                TranslationHelper.applyTranslations(
                    first as TranslationSet,
                    second as LongSparseArray<*>
                )
            }
            9 -> {
                (first as CancellableContinuation<Unit>).resume(
                    second as CoroutineDispatcher,
                    Unit
                )
            }
            // first is a Context and second a handler whose target is a DeviceInfoReporter; the
            // advertising ID is looked up and saved only if one is found.
            10 -> {
                val context = first as Context
                val wrapper = second as MultiTypeHandler
                var advertisingId = ""
                // On the main thread no lookup is attempted, the ID stays empty and nothing is
                // stored.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    // Any Throwable from the lookup is swallowed and leaves the ID empty, which
                    // also skips the store step.
                    try {
                        val id = AdInfo.fromContext(context.applicationContext).advertisingId
                        if (id != null && id.length != 0) {
                            advertisingId = id
                        }
                    } catch (e: Throwable) {
                    }
                }
                if (!TextUtils.isEmpty(advertisingId)) {
                    val store = (wrapper.target as DeviceInfoReporter).sessionStore!!
                    // The ID is put under the ConfigKey's value in the event's Storage payload,
                    // and flush() is called only after that put.
                    val event = store.createEvent()
                    (event.payload as Storage).put(advertisingId, (event.key as ConfigKey).value())
                    event.flush()
                }
            }
            11 -> {
                val task = first as n_2
                val source = second as TaskCompletionSource<Any?>
                // Whatever i() returns completes the TaskCompletionSource; any Exception it throws
                // completes it exceptionally instead, so the source is always completed once.
                try {
                    source.setResult(task.i())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            12 -> (first as ListChannel).sink.emit(second as List<*>)
            13 -> {
                (first as ListChannel).sink.emitAll(second as ArrayList<*>)
            }
            // Delivers a provider once: the value is checked first, then the pending handle is
            // taken and cleared and the value stored under the provider's lock, and delivery
            // happens after the lock is released.
            14 -> {
                val lazyProvider = first as LazyProvider<Any?>
                val providedValue = second as Provider<Any?>
                if (lazyProvider.value !== LazyProvider.UNINITIALIZED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handle = synchronized(lazyProvider) {
                    val pending = lazyProvider.pendingHandle
                    lazyProvider.pendingHandle = null
                    lazyProvider.value = providedValue
                    pending
                }
                handle!!.deliver(providedValue)
            }
            // Before values exists, providers are queued in pending unresolved; after that, each
            // provider is resolved with get() and its result added at once, all under the same
            // lock.
            15 -> {
                val delegateProvider = first as ProviderQueue<Any?>
                val providedValue = second as Provider<Any?>
                synchronized(delegateProvider) {
                    val v = delegateProvider.values
                    if (v == null) {
                        delegateProvider.pending.add(providedValue)
                    } else {
                        v.add(providedValue.get())
                    }
                }
            }
            // Priority and StrictMode policy are applied to the current thread before the runnable
            // runs, and both stay on that thread afterwards; a null policy leaves the existing one
            // unchanged.
            16 -> {
                val threadConfig = first as ThreadConfig
                val runnable = second as Runnable
                android.os.Process.setThreadPriority(threadConfig.priority)
                val threadPolicy = threadConfig.policy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            // The callable's return value or thrown Exception is written to the holder's
            // TaskResult, so callers read exactly one of the two.
            17 -> {
                val callable = first as Callable<*>
                val opResult = (second as ResultHolder).result as TaskResult<Any?>
                try {
                    opResult.setValue(callable.call())
                } catch (e: Exception) {
                    opResult.setError(e)
                }
            }
            18 -> {
                val callback = first as (HttpResult<*>) -> Unit
                val event = second as HttpResult<*>
                callback(event)
            }
            // The popup is shown only when it is not already showing and the anchor has a window
            // token; a detached anchor has none, so nothing is shown.
            19 -> {
                val popup = first as PopupWindow
                val session = second as ReportSession
                if (!popup.isShowing && (session.anchorView as View).windowToken != null) {
                    // Gravity 0 with offsets 0, 0 places the popup at the anchor window's origin.
                    popup.showAtLocation(session.anchorView as View, 0, 0, 0)
                }
            }
            20 -> {
                val context = first as Context
                val service = second as ServiceInitializer
                // The AudioManager is cached in AppHelpers before service.start(), so it is
                // already set when the service starts.
                AppHelpers.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                service.start()
            }
            // Applies the transform to the current session and stores the result before posting a
            // SessionUpdate.
            21 -> {
                val holder = first as SessionHolder
                val update = second as SessionTransform
                val newSession = update.transform(holder.session)
                holder.session = newSession
                val message = SessionUpdate(holder, newSession, 1)
                val sessionHandler = holder.handler as HandlerWrapper
                // If the handler's looper thread has died, the new session is still stored but no
                // update is posted.
                if (sessionHandler.handler.looper.thread.isAlive) {
                    sessionHandler.post(message)
                }
            }
            // Each run registers a fresh ConnectivityReceiver for CONNECTIVITY_CHANGE, so running
            // this twice registers two receivers.
            22 -> {
                val monitor = first as ConnectivityMonitor
                val context = second as Context
                val filter = IntentFilter().apply {
                    addAction("android.net.conn.CONNECTIVITY_CHANGE")
                }
                context.registerReceiver(ConnectivityReceiver(monitor, 3), filter)
            }
            // Works out a network type code from the active network and reports it to the
            // receiver's monitor.
            23 -> {
                val receiver = first as ConnectivityReceiver
                val context = second as Context
                val monitor = receiver.monitor as ConnectivityMonitor
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Maps the active network (type and subtype) to the monitor's network type code
                val networkCheck = run {
                    // Traced results: no ConnectivityManager or a SecurityException gives 0, no
                    // connected network gives 1, TYPE_WIFI gives 2, and a mobile network with
                    // subtype 13 gives 5.
                    if (connectivityManager != null) {
                        val activeNetworkInfo = try {
                            connectivityManager.getActiveNetworkInfo()
                        } catch (e: SecurityException) {
                            return@run 0
                        }
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                            when (activeNetworkInfo.type) {
                                ConnectivityManager.TYPE_WIFI -> 2
                                // Network types 4 and 5 share the mobile subtype table, and a
                                // subtype missing from it maps to 6.
                                ConnectivityManager.TYPE_MOBILE, 4, 5 -> when (activeNetworkInfo.subtype) {
                                    TelephonyManager.NETWORK_TYPE_GPRS, 2 -> 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                    13 -> 5
                                    18 -> 2
                                    // On versions below Q this subtype maps to 0.
                                    TelephonyManager.NETWORK_TYPE_NR -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 9 else 0
                                    else -> 6
                                }
                                // Outside the mobile group, type 6 gives 5, type 9 gives 7 and any
                                // other connected type gives 8.
                                6 -> 5
                                9 -> 7
                                else -> 8
                            }
                        } else {
                            1
                        }
                    } else {
                        0
                    }
                }
                // From Android S on, code 5 is not reported here; a TelephonyStateCallback is
                // registered and then unregistered, and this branch calls updateState(5) only if
                // either call throws a RuntimeException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (networkCheck == 5) {
                        try {
                            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            val callback = TelephonyStateCallback(monitor)
                            telephony.registerTelephonyCallback(monitor.executor, callback)
                            telephony.unregisterTelephonyCallback(callback)
                        } catch (e: RuntimeException) {
                            monitor.updateState(5)
                        }
                    } else {
                        monitor.updateState(networkCheck)
                    }
                } else {
                    monitor.updateState(networkCheck)
                }
            }
            24 -> {
                val holder = first as ViewModelHolder
                val fragment = second as FragmentLifecycle
                ViewModelHolder.stateCode
                // The LifecycleEventHandler built with code 2 holds both the fragment and the
                // holder, and is added to the holder's registry.
                holder.registry.addListener(LifecycleEventHandler(2, fragment, holder))
            }
            25 -> {
                val logger = first as RemoteLogger
                val message = second as String
                logger.log(message, false)
            }
            // Stores a message of at most 1024 characters and, unless it equals the last one
            // stored, schedules a RouterTask on the background executor.
            26 -> {
                val logger = first as SessionLogger
                val message = second as String
                val holder = logger.routerHolder
                val crashlytics = holder.metadata
                val log = StringLimiter.limit(1024, message)
                val tracker = crashlytics.lastValue as AtomicMarkableReference<String?>
                synchronized(tracker) {
                    val previousMessage = tracker.reference
                    // Two null values count as the same message, so repeating either a null or an
                    // identical string stops here.
                    val alreadyLogged = if (log == null) previousMessage == null else log.equals(previousMessage)
                    if (alreadyLogged) {
                        // This return leaves run() entirely, so no RouterTask is queued for a
                        // duplicate.
                        return
                    } else {
                        // The new message is stored with its mark set to true inside the lock, so
                        // a second thread sending the same text sees it as already logged.
                        tracker.set(log, true)
                    }
                }

                (crashlytics.background as CrashlyticsBackground).executor.execute(RouterTask(crashlytics, 3))
            }
            27 -> {
                val config = first as Anchor
                val configs = second as List<KeyedSource>
                val bootstrap = config.bootstrap as ServiceBootstrap
                // Events are sent only when the bootstrap provides both a BaseComponent and a
                // BaseCaseFilter; if either is missing, nothing is dispatched.
                var storeOrNull: BaseComponent? = bootstrap.getService(BaseComponent::class.java) as BaseComponent?
                if (storeOrNull != null && (bootstrap.getService(BaseCaseFilter::class.java) as BaseCaseFilter?) != null) {
                    for (keyedSource in configs) {
                        val component = storeOrNull
                        val nameOriDate = keyedSource.text
                        // Each KeyedSource produces one "check_ask" event carrying its text, so an
                        // empty list sends none.
                        component.dispatch(AnalyticsEvent(nameOriDate, "check_ask", null, 5))
                    }
                }

            }
            28 -> {
                (first as EventLiveData<Any?>).setValue(second)
            }
            else -> {
                // Any opcode not matched above ends here, including negative ones, so first and
                // second must then be this fragment and a list of views.
                val fragment = first as SubscribeLuckyDrawFragment
                val views = second as List<android.view.View>
                // When viewReady is false the views keep their current visibility and no animator
                // is created.
                if (fragment.viewReady) {
                    for (view in views) {
                        view.visibility = android.view.View.VISIBLE
                    }
                    // The animator runs from 0 to 1 over 400L units, and the views are made
                    // visible before it starts.
                    val animator = AnimatorFactory.ofFloat(
                        400L,
                        floatArrayOf(0f, 1f)
                    )
                    animator.addUpdateListener(AnimatorUpdateAdapter(views, 4))
                    animator.start()
                }
            }
        }
    }
}
