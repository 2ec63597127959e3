/*
 * Builds the DisposableEffect body that registers a playback listener on the held player and
 * returns a disposable tied to both.
 */
package app.media

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import effects.ListenerDisposable

class DisposableEffectHandler(
    val host: VideoPlayerHolder,
    val onEnter: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val visible: MutableState<Any?>,
    val enabled: MutableState<Any?>,
    val onExit: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val onPlay: kotlin.jvm.functions.Function1<kotlin.Int?, kotlin.Unit>,
    val onError: kotlin.jvm.functions.Function1<kotlin.String, kotlin.Unit>,
    val onVolume: kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit>,
) : Function1<DisposableEffectScope, Any> {

    override fun invoke(scope: DisposableEffectScope): Any {
        // Arguments are passed by position: onEnter becomes the listener's end callback, visible
        // its state holder, enabled its buffering flag, onExit its playing callback, onPlay its
        // position callback and onVolume its loading callback.
        val listener = PlayerPositionListener(
            onEnter,
            visible,
            enabled,
            onExit,
            onPlay,
            onError,
            onVolume,
        )
        // Every invocation adds a new listener instance, which is then handed to the returned
        // disposable.
        host.player.listeners.add(listener)

        return ListenerDisposable(4, host, listener)
    }
}
