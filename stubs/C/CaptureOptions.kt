// Stand-in for CameraX camera2's capture-request options builder (Camera2ImplConfig.Builder, restricted) under
// the short name C.a_2: d(key, value) sets one CaptureRequest option; options holds them in the order set.
// Its companion's c(config) is camera2 interop's CaptureRequestOptions.Builder.from(config) (a() = build(),
// `import C.a`), as SharedUtils' capture-request builder copy reads a config's request options.
package C

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config

class a_2 {
    val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    fun <T> d(key: CaptureRequest.Key<T>, value: T) {
        options[key] = value
    }

    companion object {
        @JvmStatic fun c(config: Config): CaptureRequestOptions.Builder = CaptureRequestOptions.Builder.from(config)
    }
}

fun CaptureRequestOptions.Builder.a(): CaptureRequestOptions = build()
