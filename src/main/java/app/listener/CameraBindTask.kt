/*
 * Runs one of three jobs, picked by `kind` and set by the matching public constructor. Kind 0 gets
 * or creates the camera provider's shared init future. It transforms that future and queues a kind
 * 1 task to run when it completes. Kind 1 reads the provider, picks a lens, and builds the
 * preview, capture and analysis streams. It then unbinds everything, binds the new streams to the
 * fragment's lifecycle and attaches the preview surface. Any other kind forwards a media load
 * event to the relay owner's `AnalyticsCollector`. The six slots hold different types per kind, so
 * each branch casts them back.
 */
package app.listener

import adapters.FunctionWrapper
import analysis.AnalyzerAdapter
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import analytics.onLoadEvent
import android.os.Trace
import android.util.Pair
import androidx.camera.view.PreviewView
import camera.AnalysisStream
import camera.CameraRuntime
import camera.LensSelector
import camera.PreviewStream
import cameraconfig.AnalysisOptions
import cameraconfig.CaptureOptions
import cameraconfig.FrozenOptions
import cameraconfig.LensFacingFilter
import cameraconfig.MutableOptions
import cameraconfig.OutputConfig
import cameraconfig.PreviewOptions
import cameraprovider.CameraProvider
import checks.Conditions
import compat.ContextHelper
import completer.CompleterAdapter
import config.AppConfig
import functions.CallbackAdapter
import functions.OptionsHolder
import futures.FutureChains
import com.google.common.util.concurrent.ListenableFuture
import androidx.fragment.app.FragmentActivity
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import logging.Logger
import logs.LoggerHolder
import media.PlayerEventRelay
import providers.ContextFunction
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaSource
import tasks.ResolverTask
import threading.ExecutorProvider
import threads.ThreadChecks
import usecase.UseCaseBuilder
import utils.KtxHelpers
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The constructor is private so the slots are only filled through the typed constructors below;
 * reading a slot as the wrong type throws `ClassCastException` in `run`.
 */
class CameraBindTask private constructor(
    val kind: Int,
    val first: Any?,
    val rotation: Int,
    val fragment: Any?,
    val previewView: Any?,
    val second: Any?
) : Runnable {

    /**
     * Builds a kind 1 task: `first` is the controller, `second` is the transformed provider
     * future, `fragment` is the lifecycle owner and `previewView` is the view.
     */
    constructor(
        controller: CameraController,
        future: ListenableFuture<Any?>,
        rotation: Int,
        fragment: HeartDetectFragment,
        previewView: PreviewView
    ) : this(1, controller, rotation, fragment, previewView, future)

    /**
     * Builds a kind 0 task: the activity sits in `second`, everything else in the same slots as
     * kind 1.
     */
    constructor(
        activity: FragmentActivity,
        controller: CameraController,
        rotation: Int,
        fragment: HeartDetectFragment,
        previewView: PreviewView
    ) : this(0, controller, rotation, fragment, previewView, activity)

    /**
     * Builds a kind 2 task: `first` is the pair, `fragment` holds the load info, `previewView`
     * holds the load data and `second` holds the relay. The trailing Int rides in the `rotation`
     * slot and is passed as the last argument of `onLoadEvent`.
     */
    constructor(
        relay: PlayerEventRelay,
        pair: Pair<*, *>,
        loadInfo: LoadEventInfo,
        loadData: MediaLoadData,
        rotation: Int
    ) : this(2, pair, rotation, loadInfo, loadData, relay)

    /**
     * Only 0 and 1 are matched explicitly; every other value takes the media-event branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val activity = second as FragmentActivity
                val controller = first as CameraController
                val rotation = rotation
                val lifecycleOwner = fragment as HeartDetectFragment
                val previewView = previewView as PreviewView
                val provider = CameraProvider.INSTANCE
                // Holding the provider's lock means the init future is created once and shared. A
                // later call reuses it even from another activity, so the runtime is built from
                // the first activity only.
                val initFuture = synchronized(provider.lock) {
                    var future = provider.initFuture
                    if (future == null) {
                        val runtime = CameraRuntime(activity)
                        future = CompleterAdapter.getFuture(ResolverTask(14, provider, runtime))
                        provider.initFuture = future
                    }
                    future
                }
                val contextFunction = ContextFunction(activity, 1)
                val wrapper = FunctionWrapper(contextFunction, 27)
                val executor = ExecutorProvider.direct()
                // The transform runs on a direct executor, so the callback runs on whichever
                // thread completes `initFuture`.
                val future = FutureChains.transform(initFuture, CallbackAdapter(wrapper, 23), executor)
                // The kind 1 task is added as a listener, so it starts only after `future` is done
                // and its `get()` does not wait.
                future.addListener(
                    CameraBindTask(controller, future, rotation, lifecycleOwner, previewView),
                    ContextHelper.getMainExecutor(activity)
                )
            }

            1 -> {
                val controller = first as CameraController
                val future = second as ListenableFuture<Any?>
                val rotation = rotation
                val lifecycleOwner = fragment as HeartDetectFragment
                val previewView = previewView as PreviewView
                // Because the future is already complete, `get()` returns at once; if the future
                // failed, it throws `ExecutionException` out of `run`.
                val provider = future.get() as CameraProvider?
                controller.cameraProvider = provider
                val hasBack = provider?.hasCamera(LensSelector.DEFAULT_BACK_CAMERA) ?: false
                // Picks the lens: back camera present gives 1; otherwise front present gives 0;
                // neither throws in debug builds and falls back to 1 elsewhere. For example, a
                // device with only a front camera gets 0.
                val lensFacing = if (!hasBack) {
                    val hasFront =
                        controller.cameraProvider?.hasCamera(LensSelector.DEFAULT_FRONT_CAMERA) ?: false
                    if (hasFront) 0 else {
                        if (AppConfig.getInstance().isDebug()) {
                            throw IllegalStateException("Back and front camera are unavailable")
                        }
                        1
                    }
                } else 1
                controller.lensFacing = lensFacing
                // A null provider fails here, after `lensFacing` has already been written to the
                // controller.
                val boundCamera = controller.cameraProvider
                    ?: throw IllegalStateException("Camera initialization failed.")
                val filters = LinkedHashSet<Any?>()
                val facing = controller.lensFacing
                // `lensFacing` was just set to 0 or 1, so this check against -1 passes.
                Conditions.requireArgument("The specified lens facing is invalid.", facing != -1)
                filters.add(LensFacingFilter(facing))
                val cameraSelector = LensSelector(filters)

                // Preview options get aspect ratio 0 and the display rotation as both target and
                // app target rotation. They are then frozen and validated before the
                // `PreviewStream` is made.
                val previewBuilder = OptionsHolder(21)
                (previewBuilder.options as MutableOptions).insert(OutputConfig.TARGET_ASPECT_RATIO, 0)
                val previewOptions = previewBuilder.options as MutableOptions
                previewOptions.insert(OutputConfig.TARGET_ROTATION, rotation)
                previewOptions.insert(OutputConfig.APP_TARGET_ROTATION, rotation)
                val previewConfig = PreviewOptions(FrozenOptions.from(previewBuilder.options as MutableOptions))
                OutputConfig.validate(previewConfig)
                val preview = PreviewStream(previewConfig)
                preview.executor = PreviewStream.DEFAULT_EXECUTOR
                controller.preview = preview

                // The capture stream gets the same aspect ratio and rotation as the preview, and
                // is stored in `controller.imageAnalysis`.
                val captureBuilder = UseCaseBuilder(3)
                captureBuilder.options.insert(CaptureOptions.CAPTURE_MODE, 1)
                captureBuilder.options.insert(CaptureOptions.FLASH_MODE, 1)
                captureBuilder.options.insert(OutputConfig.TARGET_ASPECT_RATIO, 0)
                captureBuilder.options.insert(OutputConfig.TARGET_ROTATION, rotation)
                controller.imageAnalysis = captureBuilder.build()

                val analysisBuilder = UseCaseBuilder(2)
                analysisBuilder.options.insert(OutputConfig.TARGET_ASPECT_RATIO, 0)
                analysisBuilder.options.insert(OutputConfig.TARGET_ROTATION, rotation)
                val analysisConfig = AnalysisOptions(FrozenOptions.from(analysisBuilder.options))
                OutputConfig.validate(analysisConfig)
                val analysis = AnalysisStream(analysisConfig)
                val execute = Executors.newSingleThreadExecutor()
                val analyzer = AnalyzerAdapter(FrameAnalyzer(controller))
                // Locks are taken in order: the stream's analyzer lock, then the holder's lock.
                // `onAnalyzerAttached` fires only when the stream goes from no analyzer to one.
                synchronized(analysis.analyzerLock) {
                    val reader = analysis.analyzerHolder
                    val wrapped = FunctionWrapper(analyzer, 16)
                    synchronized(reader.lock) {
                        reader.analyzer = wrapped
                        reader.executor = execute
                    }
                    if (analysis.analyzer == null) {
                        analysis.onAnalyzerAttached()
                    }
                    analysis.analyzer = analyzer
                }
                // The old analysis stream is kept before it is replaced, so its executor can be
                // shut down after unbinding.
                val previousAnalysis = controller.cameraController as? AnalysisStream
                controller.cameraController = analysis

                // `unbindAll` runs only on the main thread (`checkMainThread`) and clears every
                // earlier binding before the new set is bound.
                Trace.beginSection(KtxHelpers.traceTag("CX:unbindAll"))
                try {
                    ThreadChecks.checkMainThread()
                    CameraProvider.setOperatingMode(boundCamera, 0)
                    boundCamera.repository.unbindAll()
                } finally {
                    Trace.endSection()
                }
                (previousAnalysis?.analyzerHolder?.executor as? ExecutorService)?.shutdown()
                // Observers tied to `lifecycleOwner` are removed from the old camera's state
                // before the new camera is bound.
                val previousCamera = controller.boundCamera
                if (previousCamera != null) {
                    val cameraInfo = previousCamera.adapter.cameraInfo
                    if (cameraInfo != null) {
                        cameraInfo.info.getCameraState().removeObservers(lifecycleOwner)
                    }
                }
                // Streams are bound in the order preview, capture, analysis. The surface provider
                // and `activate` apply only if binding succeeds. If `bindToLifecycle` throws,
                // `boundCamera` keeps its old value.
                try {
                    controller.boundCamera = boundCamera.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        controller.preview,
                        controller.imageAnalysis,
                        controller.cameraController
                    )
                    controller.preview?.setSurfaceProvider(previewView.getSurfaceProvider())
                    controller.boundCamera?.let { it.adapter.cameraControl?.activate() }
                } catch (e1: Exception) {
                    // Bind failures are caught and never rethrown; the task just ends.
                    if (Logger.enabled) {
                        val logger = LoggerHolder.logger
                        e1.toString()
                        logger.javaClass
                    }
                }
            }

            else -> {
                // The pair's first item is passed as an `Int` and its second as the
                // `MediaPeriodId`.
                val relay = second as PlayerEventRelay
                val pair = first as Pair<*, *>
                val loadInfo = fragment as LoadEventInfo
                val loadData = previewView as MediaLoadData
                (relay.owner.listener as AnalyticsCollector).onLoadEvent(
                    pair.first as Int,
                    pair.second as MediaSource.MediaPeriodId,
                    loadInfo,
                    loadData,
                    rotation
                )
            }
        }
    }
}
