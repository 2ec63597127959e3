/*
 * Hosts either a centred text message or a controller-less video player in a ComposeOverlayView;
 * the constructor picks which, stores it in content and installs the matching composable, which
 * casts content back to its own type.
 */
package app.workout.review

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class RestComposeView : ComposeOverlayView {
    // Message state or the player, depending on the constructor used.
    val content: Any

    /**
     * content is set before the composable is installed, so MessageContent's cast finds the State
     * made here.
     */
    constructor(context: Context, message: String) : super(context) {
        content = mutableStateOf(message)
        setComposeContent {
            MessageContent(modifier = Modifier.fillMaxSize())
        }
    }

    constructor(context: Context, player: ExoPlayer) : super(context) {
        content = player
        setComposeContent {
            PlayerContent(modifier = Modifier.fillMaxSize())
        }
    }

    @Composable
    private fun MessageContent(modifier: Modifier) {
        @Suppress("UNCHECKED_CAST")
        val message = content as State<String>
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            BasicText(text = message.value)
        }
    }

    @Composable
    private fun PlayerContent(modifier: Modifier) {
        val player = content as ExoPlayer
        // The factory runs when the view is created, attaching the player instance the constructor
        // received.
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    this.player = player
                    useController = false
                }
            },
            modifier = modifier
        )
    }
}
