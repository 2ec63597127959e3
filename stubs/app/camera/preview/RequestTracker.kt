// Stand-in for CameraX PreviewView's surface implementation state: the current surface request, its surface and the
// handle that cancels waiting for it.
package app.camera.preview

import android.os.CancellationSignal
import android.view.Surface
import androidx.camera.core.SurfaceRequest

class RequestTracker {
    var currentRequest: SurfaceRequest? = null
    var currentSurface: Surface? = null
    var cancelHandle: CancellationSignal? = null
}
