package app.workout2

import androidx.compose.runtime.DisposableEffectResult

/**
 * A screen's session (MultiActionFunction1 kind 24: it starts when the screen's effect enters and ends with the
 * effect's cleanup, ScreenSessionDisposable 0): whether one is running and since when.
 */
object ScreenSession {
    var active = false
        private set
    var startedAt = 0L
        private set

    fun start() {
        active = true
        startedAt = System.currentTimeMillis()
    }

    fun end() {
        active = false
    }
}

/** An effect's cleanup; kind 0 ends the screen session. */
class ScreenSessionDisposable(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> ScreenSession.end()
        }
    }
}
