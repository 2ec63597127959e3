package app.media

import androidx.media3.common.Player

/** How a media view plays its video: how the picture meets the view's bounds and whether it repeats (default: fit, once). */
data class PlaybackOptions(
    val resizeMode: VideoResizeMode = VideoResizeMode.Fit,
    val repeatMode: Int = Player.REPEAT_MODE_OFF,
)
