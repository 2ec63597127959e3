// Stands in for Compose ui's internal scroll-capture callback (ComposeScrollCaptureCallback), whose image request
// WorkoutSuspendLambda kind 0 runs: the part of the view the system asks for is drawn into the capture session's surface.
package app.workout.coroutines

import android.view.ScrollCaptureSession
import android.view.View
import androidx.compose.ui.unit.IntRect

class ScrollCaptureHandler(val view: View) {
    /** Draws [captureArea] of the view into [session]'s surface; gives back the part drawn (the area inside the view). */
    suspend fun requestImage(session: ScrollCaptureSession, captureArea: IntRect): IntRect {
        val drawn = captureArea.intersect(IntRect(0, 0, view.width, view.height))
        if (drawn.isEmpty) {
            return IntRect.Zero
        }
        val surface = session.surface
        val canvas = surface.lockCanvas(null)
        try {
            canvas.translate(-drawn.left.toFloat(), -drawn.top.toFloat())
            canvas.clipRect(drawn.left, drawn.top, drawn.right, drawn.bottom)
            view.draw(canvas)
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
        return drawn
    }
}
