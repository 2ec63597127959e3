package orientation

import app.db.query.BlurSnapshot
import screen.OrientationReset

/** The orientation controller's reset, posted on its main-thread handler: kind 0 tells the controller's callback. */
class OrientationRunnable(@JvmField val controller: BlurSnapshot, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (controller.callback as OrientationReset).resetOrientation()
    }
}
