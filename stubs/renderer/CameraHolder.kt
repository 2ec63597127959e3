// Stand-in for CameraX's internal surface processor (DefaultSurfaceProcessor/DualSurfaceProcessor) and its GL renderer:
// the state that the app's merged copy of its input/output handling reads and writes. No GL drawing here (a renderer is
// not rebuilt): the resources keep the textures' names, the render thread and the registered output surfaces.
package renderer

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class CameraHolder(val resources: Resources, val executor: Executor, val handler: Handler) :
    SurfaceTexture.OnFrameAvailableListener {
    var requestCount = 0
    var frontTexture: SurfaceTexture? = null
    var backTexture: SurfaceTexture? = null
    val surfaceMap = LinkedHashMap<SurfaceOutput, Surface>()
    var frameCount = 0L

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        frameCount++
    }

    class Resources(val frontTextureId: Int, val backTextureId: Int) {
        val stopFlag = AtomicBoolean(false)
        var renderThread: Thread = Thread {}
        val surfaces = ArrayList<Surface>()
        fun addSurface(surface: Surface) { surfaces.add(surface) }
        fun removeSurface(surface: Surface) { surfaces.remove(surface) }
    }
}

/** The input surface's result callback: once CameraX is done with the surface, it and its texture are released. */
class SurfaceCallback(val holder: CameraHolder, val surfaceTexture: SurfaceTexture, val surface: Surface) :
    Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        holder.requestCount--
    }
}
