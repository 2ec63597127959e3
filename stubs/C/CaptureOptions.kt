// Stand-in for CameraX camera2's capture-request options builder (Camera2ImplConfig.Builder, restricted) under
// the short name C.a_2: d(key, value) sets one CaptureRequest option; options holds them in the order set.
package C

import android.hardware.camera2.CaptureRequest

class a_2 {
    val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

    fun <T> d(key: CaptureRequest.Key<T>, value: T) {
        options[key] = value
    }
}
