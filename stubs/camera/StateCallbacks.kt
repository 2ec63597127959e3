// Stand-ins for CameraX camera2's CameraDeviceStateCallbacks' package-private NoOpDeviceStateCallback and
// ComboDeviceStateCallback, as WorkoutComposables.buildStateCallback (a copy of createComboCallback) builds them:
// one does nothing; the other hands each state change on to every callback of its list, in order.
package camera

import android.hardware.camera2.CameraDevice

class NoOpStateCallback : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {}
    override fun onDisconnected(camera: CameraDevice) {}
    override fun onError(camera: CameraDevice, error: Int) {}
}

class CombinedStateCallback(callbacks: List<*>) : CameraDevice.StateCallback() {
    private val callbacks = callbacks.map { it as CameraDevice.StateCallback }

    override fun onOpened(camera: CameraDevice) = callbacks.forEach { it.onOpened(camera) }
    override fun onClosed(camera: CameraDevice) = callbacks.forEach { it.onClosed(camera) }
    override fun onDisconnected(camera: CameraDevice) = callbacks.forEach { it.onDisconnected(camera) }
    override fun onError(camera: CameraDevice, error: Int) = callbacks.forEach { it.onError(camera, error) }
}
