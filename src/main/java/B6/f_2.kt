package B6

import app.window.MultiHolder

/**
 * A merged runnable of the camera's request monitor; [kind] tells the job. Kind 5: a request's future has
 * completed, so it leaves the monitor's list of running requests (MultiHolder's target).
 */
class f_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            5 -> ((a as MultiHolder).target as MutableList<*>).remove(c)
        }
    }
}
