package tracker

import app.config3.TagLogger
import app.util.Logger2

/**
 * The activity tracker's callbacks that the application hands in; kind tells which: 21 is told the
 * running-activity count each time it rises, 22 each change of the tools' visibility. Both log
 * what they are told (debug log).
 */
class TrackerCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            21 -> if (TagLogger.enabled) Logger2.d("Tracker", "running tasks: $value")
            else -> if (TagLogger.enabled) Logger2.d("Tracker", "tools visible: $value")
        }
    }
}
