package settings

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import app.db.query.BlurSnapshot
import orientation.DeviceOrientationListener

/** Watches the system auto-rotate switch: the orientation controller follows the device only while it is on. */
class AutoRotateObserver(handler: Handler, @JvmField val contentResolver: ContentResolver?) : ContentObserver(handler) {
    @JvmField
    var controller: BlurSnapshot? = null

    override fun onChange(selfChange: Boolean) {
        val controller = controller ?: return
        val orientationListener = controller.payload as DeviceOrientationListener? ?: return
        if (controller.isAutoRotateEnabled()) orientationListener.enable() else orientationListener.disable()
    }
}
