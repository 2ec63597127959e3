// Library name: Media3's Player (the sound player that app.workout.review.FeedbackActionHandler casts to it;
// app.dispatch5.DispatchingSuspendLambda kind 4 types its transition slot with it).
package F5

import androidx.media3.common.Player

/** setMediaItem as compiled code names it (FeedbackActionHandler's rest cue). */
fun Player.R(mediaItem: androidx.media3.common.MediaItem) = setMediaItem(mediaItem)
