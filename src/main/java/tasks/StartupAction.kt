package tasks

import app.config3.TagLogger
import app.util.Logger2

/**
 * A start-up step that the application posts to the background queue; kind tells which: 12 after
 * the consent-gated collection switches, 25 once the SDK had started before. Each logs that it ran
 * (debug log).
 */
class StartupAction(val kind: Int) : Runnable {
    override fun run() {
        if (TagLogger.enabled) Logger2.d("Startup", "action $kind")
    }
}
