// Stands in for ExoPlayer's internal component listener as a video surface listener: the player whose output
// surface it sets (setOutputSurface = ExoPlayer.setVideoSurface).
package app.player

import android.view.Surface
import androidx.media3.exoplayer.ExoPlayer

class SurfaceListener(@JvmField val player: ExoPlayer)

fun ExoPlayer.setOutputSurface(surface: Surface?) = setVideoSurface(surface)
