/*
 * Gives a modifier that makes content clickable without a ripple and dims it to half opacity while
 * a press is in progress.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** A click target whose content fades while it is pressed (the debug server-address dialog's buttons). */
fun Modifier.touchableOpacity(onClick: () -> Unit): Modifier = composed {
    // The same remembered source feeds clickable and the pressed state below, so the alpha tracks
    // this element's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    graphicsLayer { alpha = if (pressed) 0.5f else 1f }
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
}
