// Stand-in for camera2's CameraDeviceCompat builder state as app.util2.TaggedWrapper kind 7 fills it: the camera device
// and the handler its calls run on (none: the caller's thread).
package app.request

import android.hardware.camera2.CameraDevice
import android.os.Handler

open class UploadRequest {
    @JvmField var device: CameraDevice? = null
    @JvmField var handler: Handler? = null
}

class UploadRequestBuilder : UploadRequest()
