package app.workout.review

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/**
 * The rest countdown's pages in compiled form (hh.ComposeLambda kinds 12 and 13 call them with their composer): f the
 * custom rest text, g the relaxation video. Both show the countdown text with an add-time and a skip button.
 */
object I1_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(timeText: String, message: String, onAddTime: () -> Unit, onSkip: () -> Unit, composer: Composer, changed: Int) {
        composer.callComposable {
            RestPage(timeText, onAddTime, onSkip) {
                BasicText(message, Modifier.padding(24.dp), style = TextStyle(color = Color.White, fontSize = 20.sp))
            }
        }
    }

    /** The video page: the player's first frame tells onReady, a playback error onFailure. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(
        timeText: String, player: Player, onAddTime: () -> Unit, onSkip: () -> Unit, onFailure: () -> Unit,
        onReady: () -> Unit, composer: Composer, changed: Int,
    ) {
        composer.callComposable {
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    override fun onRenderedFirstFrame() = onReady()
                    override fun onPlayerError(error: PlaybackException) = onFailure()
                }
                player.addListener(listener)
                onDispose { player.removeListener(listener) }
            }
            RestPage(timeText, onAddTime, onSkip) {
                AndroidView(
                    factory = { PlayerView(it).apply { this.player = player; useController = false } },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun RestPage(timeText: String, onAddTime: () -> Unit, onSkip: () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color(0xCC000000)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            content()
            BasicText(timeText, Modifier.padding(16.dp), style = TextStyle(color = Color.White, fontSize = 48.sp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                RestButton("Add time", onAddTime)
                RestButton("Skip", onSkip)
            }
        }
    }
}

@Composable
private fun RestButton(label: String, onClick: () -> Unit) {
    BasicText(
        label,
        Modifier.background(Color(0xFF3D7BF7)).clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp),
        style = TextStyle(color = Color.White, fontSize = 16.sp),
    )
}
