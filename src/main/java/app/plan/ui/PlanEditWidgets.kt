package app.plan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.ColorPalette

/** PlanEditDialog's taps: the sheet's outer box, its swallowing inner box and the close icon run onClick when tapped. */
fun Modifier.clickableDefaults(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** PlanEditDialog's two buttons: tappable and focusable, without a ripple over their own painted shape. */
@Composable
fun Modifier.clickableWithFocus(onClick: () -> Unit): Modifier =
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)

/**
 * The plan card's week progress (PlanEditDialog): [max] markers of [size] in a row, [spacing] dp apart, of which the
 * first [value] are filled.
 */
@Composable
fun ProgressRing(modifier: Modifier, max: Int, value: Int, spacing: Int, size: Dp) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        for (index in 0 until max) {
            val color = if (index < value) ColorPalette.Orange else Color.White.copy(alpha = 0.3f)
            Box(modifier = Modifier.size(size).background(color, CircleShape))
        }
    }
}
