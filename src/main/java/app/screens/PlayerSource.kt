package app.screens

import androidx.media3.exoplayer.source.MediaSource
import app.media.PlayerController

/** Puts [source] on the controller's player and prepares it (BoostOnboardingFragment's video, set with each new config). */
fun PlayerController.setSource(source: MediaSource) {
    player.setMediaSource(source)
    player.prepare()
}
