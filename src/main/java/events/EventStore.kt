package events

import android.view.View
import app.contracts.Labeled
import tracking.find

/**
 * Runs once for a page's view; kind 1 records the page's first draw.
 */
class EventStore(
    val view: View,
    var done: Boolean,
    val owner: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        if (done) return
        done = true
        when (kind) {
            1 -> (owner as? Labeled)?.let { find(it)?.onFirstDraw?.track() }
        }
    }
}
