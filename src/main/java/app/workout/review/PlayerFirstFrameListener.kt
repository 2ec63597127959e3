/*
 * Shows the fragment's player view when the player renders its first frame, fading alpha to 1 over
 * 180 ms. The firstFrameShown flag makes later first-frame events a no-op for this listener.
 */
package app.workout.review

import android.view.View
import androidx.media3.ui.PlayerView
import databinding.FeedbackLayout

class PlayerFirstFrameListener(f: WorkoutRestFragment) : androidx.media3.common.Player.Listener {
    val playerView: PlayerView

    var firstFrameShown = false

    init {
        // The binding must be present at construction or the non-null assertion throws.
        val b2 = f.binding!! as FeedbackLayout
        playerView = b2.playerView
    }

    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onRenderedFirstFrame() {
        if (firstFrameShown) return
        firstFrameShown = true
        playerView.visibility = View.VISIBLE
        playerView.animate().cancel()
        playerView.animate().alpha(1f).setDuration(180).start()
    }
}
