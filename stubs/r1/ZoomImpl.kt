// Stand-in for CameraX camera2's ZoomControl.ZoomImpl (internal) under the short name that app.window.MultiHolder
// implements: a onCaptureResult, c maxZoom, i minZoom, f addRequestOption(options), m resetZoom.
package r1

import android.hardware.camera2.TotalCaptureResult

interface a_2 {
    fun a(p0: TotalCaptureResult)
    fun c(): Float
    fun i(): Float
    fun f(p0: C.a_2)
    fun m()
}
