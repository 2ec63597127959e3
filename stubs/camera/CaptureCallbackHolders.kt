// Stand in for camera2's package-private CaptureCallbackContainer (a CameraX callback that carries a camera2 capture callback)
// and CaptureCallbackAdapter (a camera2 capture callback over a CameraX one), as app.core.AppUtils.addModelSource uses them.
package camera

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.impl.CameraCaptureCallback

class CallbackContainer(val callback: CameraCaptureSession.CaptureCallback) : CameraCaptureCallback()

class IndicatorAnimation(val cameraCaptureCallback: CameraCaptureCallback) : CameraCaptureSession.CaptureCallback()
