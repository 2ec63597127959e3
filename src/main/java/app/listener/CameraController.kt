/*
 * Holds the camera state for the heart detection page. `bindPreview` starts a bind, and the kind 1
 * `CameraBindTask` then fills in the provider, the three streams, the lens and the bound camera.
 * Each later bind reads these fields back to shut down the old analysis executor and to remove
 * camera-state observers.
 */
package app.listener

import android.content.Context
import app.util2.TaggedWrapper
import android.hardware.display.DisplayManager
import androidx.camera.view.PreviewView
import callbacks.DetectionCallback
import camera.AnalysisStream
import camera.CaptureStream
import camera.PreviewStream
import cameraprovider.CameraProvider
import cameraprovider.LifecycleBoundCamera
import functions.CallbackAdapter
import androidx.fragment.app.FragmentActivity
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import mainthread.MainHandler
import threading.DeferredBindTask

class CameraController constructor(fwCallback: DetectionCallback) {
    var previewView: PreviewView? = null
    var cameraProvider: CameraProvider? = null
    var preview: PreviewStream? = null
    var imageAnalysis: CaptureStream? = null
    var cameraController: AnalysisStream? = null
    var boundCamera: LifecycleBoundCamera? = null
    /** The heart-rate detection that the frame analyzer (TrackList) feeds; its callback starts and stops the fragment's progress. */
    var detectResultView: HeartRateTracker? = HeartRateTracker(TaggedWrapper(this, 0))
    /**
     * Set only in `bindPreview`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var displayManager: DisplayManager
    val callback: DetectionCallback = fwCallback
    /**
     * Replaced on every bind: 1 when a back camera exists, 0 when only a front one does.
     */
    var lensFacing: Int = 1

    val rotationHelper: RotationHelper = RotationHelper(CallbackAdapter(this, 26))

    val displayListener = CameraDisplayListener(this, 0)

    /**
     * If the view has a display, this registers the display listener and clears the current
     * analysis stream's analyzer. It then posts a kind 0 bind with the display's rotation. With no
     * display yet, it retries through `DeferredBindTask` after 1000 ms.
     */
    fun bindPreview(previewView: PreviewView, activity: FragmentActivity, lifecycleOwner: HeartDetectFragment) {
        this.previewView = previewView
        displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        previewView.display?.run {
            displayManager.registerDisplayListener(displayListener, null)
            cameraController?.clearAnalyzer()
            previewView.post(CameraBindTask(activity, this@CameraController, this.rotation, lifecycleOwner, previewView))
        } ?: run {
            MainHandler.handler.postDelayed(DeferredBindTask(this, previewView, activity, lifecycleOwner, 3), 1000L)
        }
    }
}
