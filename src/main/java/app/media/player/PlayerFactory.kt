package app.media.player

import androidx.media3.exoplayer.ExoPlayer
import app.mainthread.MainThreadHelper

/** Makes the players that a page's PlayerController drives (the Boost onboarding's video). */
object PlayerFactory {
    fun createPlayer(): ExoPlayer = ExoPlayer.Builder(MainThreadHelper.appContext()).build()
}
