package media

import androidx.media3.exoplayer.ExoPlayer
import app.mainthread.MainThreadHelper

/** Makes the workout screen's players, on the application's context. */
object PlayerHolder {
    @JvmStatic
    fun createPlayer(): ExoPlayer = ExoPlayer.Builder(MainThreadHelper.context).build()
}
