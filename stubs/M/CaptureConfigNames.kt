// Library names: CameraX's capture-request inputs under the short names that SharedUtils' copy of camera2's
// Camera2CaptureRequestBuilder uses: DeferrableSurface, Config (a = its options as a map, d listOptions,
// e retrieveOption), g_2.f StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED, l() the camera2 CaptureResult of a
// CameraCaptureResult. E_2 stands in for CaptureConfig under its short name: the copy reads it both as a value
// (a surfaces, b implementation options, c template type, f tag bundle, g capture result, a()/b() preview/video
// stabilization modes) and for its static options (h rotation, i JPEG quality, j the resolved frame rate, which is
// private in camera 1.5: the same option by its id). It hands each member on to the CaptureConfig it holds.
package M

import android.util.Range
import androidx.camera.camera2.internal.Camera2CameraCaptureResult
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.TagBundle

val Config.a: Map<Config.Option<*>, Any?> get() = listOptions().associateWith { retrieveOption(it) }
fun Config.d(): Set<Config.Option<*>> = listOptions()
fun <T> Config.e(option: Config.Option<T>): T? = retrieveOption(option)

fun CameraCaptureResult.l(): Any? = (this as? Camera2CameraCaptureResult)?.captureResult

object g_2 {
    @JvmField val f: Range<Int> = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED
}

class E_2(val config: CaptureConfig) {
    val a: List<DeferrableSurface> get() = config.surfaces
    val b: Config get() = config.implementationOptions
    val c: Int get() = config.templateType
    val f: TagBundle get() = config.tagBundle
    val g: CameraCaptureResult? get() = config.cameraCaptureResult
    fun a(): Int = config.previewStabilizationMode
    fun b(): Int = config.videoStabilizationMode

    companion object {
        @JvmField val h: Config.Option<Int> = CaptureConfig.OPTION_ROTATION
        @JvmField val i: Config.Option<Int> = CaptureConfig.OPTION_JPEG_QUALITY
        @JvmField val j: Config.Option<Range<*>> = Config.Option.create("camerax.core.captureConfig.resolvedFrameRate", Range::class.java)
    }
}
