package app.media

import android.content.Context
import androidx.media3.exoplayer.source.MediaSource

/** A video's source (asset, URL or file) under the name that the Boost onboarding's player uses: ImageSource. */
typealias VideoSource = ImageSource

/** The player's media source of this video (ImageSource.toPainter). */
fun ImageSource.createMediaSource(context: Context): MediaSource = toPainter(context)

/** The same media source under the name the player's loader calls (PlayerSourceLoader). */
fun ImageSource.toMediaSource(context: Context): MediaSource = toPainter(context)
