package playback

import androidx.media3.common.Player

/**
 * A video player's on/off state as app.animation2.AnimatorCoroutine's kind 2 switches it: the player, whether the
 * controller is active or already released, and the callback told of each switch.
 */
class PlaybackController(var player: Player? = null) {
    var isActive: Boolean = false
    var isReleased: Boolean = false
    var onActiveChanged: (() -> Unit)? = null
}
