package app.ui.callbacks

import androidx.media3.common.MediaItem
import app.activities2.WorkoutPlayViewModel

/**
 * A player page's callback that takes a value (kind). Kind 26 (WorkoutSuspendLambda kind 23, once the plan is
 * built): the play items' frame groups (app.media.FrameLists, one list of media items per item, in play order)
 * become the video player's playlist, concatenated, and the player is prepared.
 */
class FramesCallback(private val viewModel: WorkoutPlayViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 26) {
            val items = (value as List<*>).flatMap { group -> (group as List<*>).map { it as MediaItem } }
            val player = viewModel.player
            player.setMediaItems(items)
            player.prepare()
        }
    }
}
