package app.listener

import android.hardware.display.DisplayManager
import android.view.Surface

/** The display listener that CameraController.bindPreview registers (kind 0): keeps the preview display's rotation as it turns. */
class CameraDisplayListener(private val controller: CameraController, private val kind: Int) : DisplayManager.DisplayListener {
    /** The display rotation last seen (Surface.ROTATION_*). */
    var rotation: Int = Surface.ROTATION_0
        private set

    override fun onDisplayAdded(displayId: Int) = Unit

    override fun onDisplayRemoved(displayId: Int) = Unit

    override fun onDisplayChanged(displayId: Int) {
        val display = controller.previewView?.display ?: return
        if (display.displayId == displayId) rotation = display.rotation
    }
}
