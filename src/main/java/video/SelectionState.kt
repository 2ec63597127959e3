package video

import androidx.media3.exoplayer.ExoPlayer

/** The player that SuspendBlock kind 21 plays a list of video URLs on, one after another. */
class SelectionState(val player: ExoPlayer)
