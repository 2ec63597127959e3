// Stand-in for the camera device behind CameraX's ProcessCameraProvider (a device: under Robolectric no camera
// exists), as app.listener.CameraBindTask inlines ProcessCameraProvider.getInstance and bindToLifecycle. The device
// has one back-facing camera, camera.SyntheticCamera (a fingertip on the lens; its pulse rate is the system property
// camera.bpm, 72 when unset). bindToLifecycle hands its frames in real time (about 30 a second) to the bound analysis
// stream's analyzer on that analyzer's executor while the owner is started; stopping, destroying or unbindAll ends them.
package cameraprovider

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraState
import androidx.camera.core.SettableImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import camera.AnalysisStream
import camera.CameraRuntime
import camera.LensSelector
import camera.SyntheticCamera
import com.google.common.util.concurrent.ListenableFuture

class CameraProvider private constructor() {
    @JvmField val lock = Any()
    @JvmField var initFuture: ListenableFuture<Any?>? = null
    @JvmField var runtime: CameraRuntime? = null
    @JvmField var context: Context? = null
    @JvmField var operatingMode = 0
    @JvmField val repository = UseCaseRepository()

    /** The device's only camera faces back (lens facing 1). */
    fun hasCamera(selector: LensSelector): Boolean = selector.accepts(LENS_FACING_BACK)

    fun bindToLifecycle(owner: LifecycleOwner, selector: LensSelector, vararg useCases: Any?): LifecycleBoundCamera {
        require(hasCamera(selector)) { "Provided camera selector unable to resolve a camera for the given use case" }
        val camera = LifecycleBoundCamera(owner, useCases.filterNotNull())
        repository.bind(camera)
        return camera
    }

    companion object {
        const val LENS_FACING_BACK = 1

        @JvmField val INSTANCE = CameraProvider()

        @JvmStatic fun setOperatingMode(provider: CameraProvider, mode: Int) {
            provider.operatingMode = mode
        }
    }
}

/** The cameras bound to lifecycles; unbindAll stops and forgets them all. */
class UseCaseRepository {
    private val bound = ArrayList<LifecycleBoundCamera>()

    fun bind(camera: LifecycleBoundCamera) {
        synchronized(bound) { bound.add(camera) }
        camera.attach()
    }

    fun unbindAll() {
        val cameras = synchronized(bound) { ArrayList(bound).also { bound.clear() } }
        cameras.forEach { it.detach() }
    }
}

class LifecycleBoundCamera(private val owner: LifecycleOwner, val useCases: List<Any>) {
    @JvmField val adapter = CameraAdapter()

    @Volatile private var running = false
    private var feeder: Thread? = null
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> stop()
            else -> Unit
        }
    }

    fun attach() {
        owner.lifecycle.addObserver(observer)
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) start()
    }

    fun detach() {
        owner.lifecycle.removeObserver(observer)
        stop()
    }

    private fun start() {
        if (running) return
        running = true
        adapter.cameraInfo.info.state.postValue(CameraState.create(CameraState.Type.OPEN))
        val camera = SyntheticCamera(System.getProperty("camera.bpm")?.toIntOrNull() ?: 72)
        feeder = Thread({
            val start = System.currentTimeMillis()
            while (running) {
                val now = System.currentTimeMillis()
                val frame = camera.frameAt(now - start, now * 1_000_000)
                useCases.filterIsInstance<AnalysisStream>().forEach { stream ->
                    val holder = stream.analyzerHolder
                    val (analyzer, executor) = synchronized(holder.lock) { holder.analyzer to holder.executor }
                    if (analyzer != null && executor != null) {
                        executor.execute { analyzer.analyze(SettableImageProxy(frame, Size(camera.width, camera.height), frame.imageInfo)) }
                    }
                }
                try { Thread.sleep(33) } catch (e: InterruptedException) { break }
            }
        }, "SyntheticCamera").apply { isDaemon = true; start() }
    }

    private fun stop() {
        running = false
        feeder?.interrupt()
        feeder = null
        adapter.cameraInfo.info.state.postValue(CameraState.create(CameraState.Type.CLOSED))
    }
}

class CameraAdapter {
    @JvmField val cameraInfo = CameraInfoAdapter()
    @JvmField val cameraControl: CameraControlAdapter? = CameraControlAdapter()
}

class CameraInfoAdapter {
    @JvmField val info = CameraStateInfo()
}

class CameraStateInfo {
    val state = MutableLiveData<CameraState>(CameraState.create(CameraState.Type.CLOSED))
    fun getCameraState(): MutableLiveData<CameraState> = state
}

/** The camera's control; activate() marks it active (the capture session may send requests). */
class CameraControlAdapter {
    @Volatile var active = false
    fun activate() { active = true }
}
