package threading

import androidx.camera.view.PreviewView
import app.listener.CameraController
import androidx.fragment.app.FragmentActivity
import life.enerjoy.justfit.feature.heart.HeartDetectFragment

/** Retries CameraController.bindPreview once the preview may have a display (posted 1 s later when it had none). */
class DeferredBindTask(
    private val controller: CameraController,
    private val previewView: PreviewView,
    private val activity: FragmentActivity,
    private val lifecycleOwner: HeartDetectFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        controller.bindPreview(previewView, activity, lifecycleOwner)
    }
}
