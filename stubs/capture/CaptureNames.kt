// Library names: CameraX's capture callbacks (androidx.camera.core.impl) as app.core.AppUtils.addModelSource (a copy of
// camera2's CaptureCallbackConverter) names them.
package capture

typealias CaptureCallback = androidx.camera.core.impl.CameraCaptureCallback
typealias CombinedCaptureCallback = androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback
