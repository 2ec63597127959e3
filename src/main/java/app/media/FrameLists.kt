package app.media

import androidx.media3.common.MediaItem

/**
 * An action's frames (its resources: the video clips it plays) as the player's media items, one per
 * resource in order (WorkoutSuspendLambda kind 23 groups them per play item for FramesCallback).
 */
object FrameLists {
    fun toFrameList(frames: List<String>): List<MediaItem> = frames.map { MediaItem.fromUri(it) }
}
