/*
 * Keeps an AspectRatioFrameLayout's ratio in step with the video size the player reports.
 */
package app.media

import androidx.media3.ui.AspectRatioFrameLayout
import media.pixelRatio
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class AspectRatioVideoListener(
    val frameLayout: AspectRatioFrameLayout,
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        if (width > 0 && height > 0) {
            // The ratio is width over height, scaled by pixelRatio: 1920×1080 at 1.0 gives about
            // 1.78. Zero sizes are skipped.
            val ratio = (width.toFloat() / height) * videoSize.pixelRatio
            if (ratio > 0) {
                frameLayout.setAspectRatio(ratio)
            }
        }
    }
}
