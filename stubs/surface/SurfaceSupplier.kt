// Stand-in for CameraX's surface processor output listener: when an output asks to close, it is closed and its
// surface unregistered from the processor (renderer.CameraHolder).
package surface

import androidx.camera.core.SurfaceOutput
import androidx.core.util.Consumer
import renderer.CameraHolder

class SurfaceSupplier(val kind: Int, val holder: CameraHolder, val output: SurfaceOutput) : Consumer<SurfaceOutput.Event> {
    override fun accept(event: SurfaceOutput.Event) {
        output.close()
        val removed = holder.surfaceMap.remove(output)
        if (removed != null) holder.resources.removeSurface(removed)
    }
}
