package player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import workout.ActionVideo

/** The videos that a video player (app.ui.utils.ComposeUtils.VideoPlayer) plays, set after it is shown. */
class VideoPlayerState {
    private val list = mutableStateOf<List<ActionVideo>>(emptyList())

    val videos: List<ActionVideo> get() = list.value

    fun setVideos(videos: List<ActionVideo>) {
        list.value = videos
    }
}

/** A [VideoPlayerState] kept for the composition. */
@Composable
fun rememberVideoPlayerState(): VideoPlayerState = remember { VideoPlayerState() }
