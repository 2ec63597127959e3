// Library names and stand-ins merged into app.window.MultiHolder:
// j0_2 Compose's NestedScrollConnection in compiled form (m0 = onPostScroll(source, consumed, available),
// A0 = onPostFling(consumed, available), packed Offset/Velocity values), as the scrollable's connection
// implements it; j_2 and C_2 stand in for CameraX camera2's private capture callbacks: j_2 (kind 2, the
// request-complete listener) whose future b completes when its capture completes, fails or is aborted,
// C_2 the combined callback that hands each event on to every callback of its list.
package D

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

interface j0_2 {
    fun m0(source: Int, consumed: Long, available: Long): Long

    suspend fun A0(consumed: Long, available: Long): V1.q_2
}

class j_2(@JvmField val kind: Int) : CameraCaptureSession.CaptureCallback() {
    private var completer: CallbackToFutureAdapter.Completer<Any?>? = null

    @JvmField val b: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer = it; "RequestCompleteListener" }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        completer?.set(null)
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        completer?.set(null)
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        completer?.set(null)
    }
}

class C_2(callbacks: List<CameraCaptureSession.CaptureCallback?>) : CameraCaptureSession.CaptureCallback() {
    private val callbacks = callbacks.filterNotNull()

    override fun onCaptureStarted(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
        for (c in callbacks) c.onCaptureStarted(session, request, timestamp, frameNumber)
    }

    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
        for (c in callbacks) c.onCaptureProgressed(session, request, partialResult)
    }

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        for (c in callbacks) c.onCaptureCompleted(session, request, result)
    }

    override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
        for (c in callbacks) c.onCaptureFailed(session, request, failure)
    }

    override fun onCaptureSequenceCompleted(session: CameraCaptureSession, sequenceId: Int, frameNumber: Long) {
        for (c in callbacks) c.onCaptureSequenceCompleted(session, sequenceId, frameNumber)
    }

    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
        for (c in callbacks) c.onCaptureSequenceAborted(session, sequenceId)
    }

    override fun onCaptureBufferLost(session: CameraCaptureSession, request: CaptureRequest, target: Surface, frameNumber: Long) {
        for (c in callbacks) c.onCaptureBufferLost(session, request, target, frameNumber)
    }
}
