// Stand-ins for library internals merged into app.compat.TaggedHolder: ZoomImpl is camera2's ZoomControl.ZoomImpl
// (the crop-region zoom: max/min zoom, request options, reset, capture results); EnumSupport.values(n) is an R8
// int-enum's values: the constants 1..n.
package common

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.impl.Camera2ImplConfig

interface ZoomImpl {
    fun getMaxDigitalZoom(): Float
    fun getMinZoom(): Float
    fun addRequestOption(builder: Camera2ImplConfig.Builder)
    fun resetZoom()
    fun onCaptureCompleted(result: TotalCaptureResult)
}

object EnumSupport {
    @JvmStatic fun values(count: Int): List<Int> = (1..count).toList()
}
