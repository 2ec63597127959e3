package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.media.PlayerController
import app.media.player.PlayerFactory

/**
 * A player controller kept for the composition (the plan-loading rows' animation): a new player bound to the page's
 * lifecycle, as the Boost onboarding makes its own; the player is released when the row leaves the composition.
 */
@Composable
fun rememberPlayerController(): PlayerController {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val controller = remember(lifecycle) { PlayerController(PlayerFactory.createPlayer(), lifecycle) }
    DisposableEffect(controller) { onDispose { controller.player.release() } }
    return controller
}
