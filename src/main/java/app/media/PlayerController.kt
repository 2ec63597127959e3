package app.media

import androidx.lifecycle.*

import kotlinx.coroutines.CoroutineStart
import app.coroutine.context.DelayUtils

import androidx.lifecycle.a0_2

import app.coroutine4.SuspendTaskLambda

import androidx.lifecycle.Lifecycle as PlayerDelegate

import coroutines.FlowBuilder
import coroutines.FlowWrapper
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.StateFlow


class PlayerController(
    @JvmField val player: ExoPlayer,
    val lifecycle: PlayerDelegate
) {
    val state = FlowBuilder.create(0L)

    private var countListener: BooleanCallback? = null

    init {
        FlowBuilder.create(false)
    }

    fun observeCount(): StateFlow<Any?> {
        val currentState = state
        // Already observed: the collector is running, only hand out the flow.
        return if (currentState.subscriptionCount.value > 0) {
            FlowWrapper(currentState)
        } else {
            // Started LAZY in the lifecycle's scope, so the job does not run until something
            // starts it; it is handed to the listener added below.
            if (countListener == null) {
                val job = DelayUtils.launch(
                    a0_2.i(lifecycle),
                    null,
                    CoroutineStart.LAZY,
                    SuspendTaskLambda(this, null, 22),
                    1
                )
                val listener = BooleanCallback(job, 0)
                // The listener is added once, on the first call made while the flow has no
                // subscriber; none is removed here.
                player.addListener(listener)
                countListener = listener
            }
            FlowWrapper(currentState)
        }
    }

    /** The position flow under the name the plan-loading rows read (observeCount: the updates start with the first reader). */
    fun positionFlow(): StateFlow<Any?> = observeCount()

    /** The share of the media played at [position] (ms, as the position flow holds it): 0 while the duration is unknown. */
    fun progressOf(position: Any?): Float {
        val duration = player.duration
        return if (duration <= 0L) 0f else (position as Long).toFloat() / duration
    }

    fun pause() = setPlaying(false)

    fun play() = setPlaying(true)

    fun setPlaying(playing: Boolean?) {
        // playing must not be null; null throws NullPointerException.
        if (playing!!) {
            player.play()
        } else {
            player.pause()
        }
    }
}
