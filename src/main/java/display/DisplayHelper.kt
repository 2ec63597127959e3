package display

import app.workout.review.RestCanvas

/**
 * The rest page's requested canvas and orientation (SuspendBlock kind 19, the effect that the rest page's
 * ScreenLambda keys on its listener and the canvas's wide flag): setRequested keeps the latest request.
 */
object DisplayHelper {
    var requestedCanvas: RestCanvas? = null
        private set

    var requestedLandscape: Boolean = false
        private set

    @JvmStatic
    fun setRequested(canvas: RestCanvas, landscape: Boolean) {
        requestedCanvas = canvas
        requestedLandscape = landscape
    }
}
