package transitionspecs

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.DisposableEffectResult
import app.workout2.MusicPlayer

/**
 * The workout detail's shared lambdas (WorkoutComposables): 13-16 a composable destination's enter, exit, pop-enter and
 * pop-exit transitions (composableRoute: a 300 ms fade in or out), 24 the music state's disposable effect
 * (collectPlayerState: reads the player into the state when a collector enters; nothing to undo when it leaves).
 */
class SharedLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = when (kind) {
        13, 15 -> fadeIn(tween(300))
        14, 16 -> fadeOut(tween(300))
        else -> {
            MusicPlayer.publishState()
            object : DisposableEffectResult {
                override fun dispose() {}
            }
        }
    }
}
