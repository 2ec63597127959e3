// Stands in for Media3's SphericalGLSurfaceView internals (private): its surface texture, surface and the
// video surface listeners (the player's component listener) that DispatchRunnable kind 15 releases.
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface
import app.player.SurfaceListener
import java.util.concurrent.CopyOnWriteArrayList

class VideoSurfaceHolder {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val listeners = CopyOnWriteArrayList<SurfaceListener>()
}
