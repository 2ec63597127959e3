package util.concurrent

import android.os.Handler

/** A timeout waiting on [handler]: its [task] runs unless it is [cancelled] first. */
class TimeoutEntry {
    var started = false
    var cancelled = false
    var handler: Handler? = null
    var task: Runnable? = null
}
