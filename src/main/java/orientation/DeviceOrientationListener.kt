/*
 * Snaps the sensor's degrees to the nearest quarter turn and, only when that quarter changes, may
 * ask the controller to post its listener.
 */
package orientation

import android.content.Context
import android.os.Handler
import android.view.OrientationEventListener
import app.db.query.BlurSnapshot

/** Follows the device's rotation (0, 90, 180, 270); a turn while auto-rotate is on posts the controller's reset. */
class DeviceOrientationListener(context: Context, rate: Int) : OrientationEventListener(context, rate) {
    @JvmField
    var currentRotation: Int = 0

    @JvmField
    var controller: BlurSnapshot? = null

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        // Adding 45 rounds to the nearest quarter and % 4 wraps the top end: 44 gives 0, 46 gives
        // 90, 350 gives 0.
        val rotation = (orientation + 45) / 90 % 4 * 90
        if (rotation == currentRotation) return
        currentRotation = rotation
        // The rotation is recorded even without a controller, so a controller set later reacts
        // only to turns after that.
        val controller = controller ?: return
        if (controller.isAutoRotateEnabled()) {
            (controller.helper as Handler).post(controller.listener as Runnable)
        }
    }
}
