package app.media

import androidx.lifecycle.*

import app.coroutine.context.CoroutineStart
import app.coroutine.context.DelayUtils

import androidx.lifecycle.a0_2

import app.coroutine4.SuspendTaskLambda

import app.playback.PlayerDelegate

import coroutines.FlowBuilder
import coroutines.FlowWrapper

import players.AudioPlayer

class PlayerController(
    val player: AudioPlayer,
    val lifecycle: PlayerDelegate
) {
    val state = FlowBuilder.create(0L)

    init {
        FlowBuilder.create(false)
    }

    fun observeCount(): FlowWrapper {
        val currentState = state
        // Already observed: the collector is running, only hand out the flow.
        return if (currentState.subscriptionCount.value > 0) {
            FlowWrapper(currentState)
        } else {
            // Started LAZY in the lifecycle's scope, so the job does not run until something
            // starts it; it is handed to the listener added below.
            val job = DelayUtils.launch(
                a0_2.i(lifecycle),
                null,
                CoroutineStart.LAZY,
                SuspendTaskLambda(this, null, 22),
                1
            )
            val listener = BooleanCallback(job, 0)
            // A listener is added on every call made while the flow has no subscriber; none is
            // removed here.
            player.addListener(listener)
            FlowWrapper(currentState)
        }
    }

    fun setPlaying(playing: Boolean?) {
        // playing must not be null; null throws NullPointerException.
        if (playing!!) {
            player.play()
        } else {
            player.pause()
        }
    }
}
