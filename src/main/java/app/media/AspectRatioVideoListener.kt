package app.media

import androidx.media3.ui.AspectRatioFrameLayout
import media.PlaybackListener
import media.VideoDimensions
import media.pixelRatio

class AspectRatioVideoListener(
    val frameLayout: AspectRatioFrameLayout,
) : PlaybackListener {

    override fun onVideoSizeChanged(videoSize: VideoDimensions) {
        val width = videoSize.width
        val height = videoSize.height
        // Zero dimensions are skipped. The ratio is width/height times pixelRatio; for example,
        // 1920x1080 at 1.0 gives 1.78.
        if (width > 0 && height > 0) {
            val ratio = (width.toFloat() / height) * videoSize.pixelRatio
            if (ratio > 0) {
                frameLayout.setAspectRatio(ratio)
            }
        }
    }
}
