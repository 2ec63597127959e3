package app.ui.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Clickable while [enabled] and drawn at [scale]'s value, which shrinks while pressed and comes back on release (the press
 * scale of util.pressClickable, animated); [indication] shows the theme's press indication (ThumbnailCard passes false).
 */
fun Modifier.scaleClickable(enabled: Boolean, indication: Boolean, scale: Animatable<Float, AnimationVector1D>, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState().value
    LaunchedEffect(pressed) { scale.animateTo(if (pressed) 0.96f else 1f) }
    graphicsLayer(scaleX = scale.value, scaleY = scale.value)
        .clickable(
            interactionSource = interactionSource,
            indication = if (indication) LocalIndication.current else null,
            enabled = enabled,
            onClick = onClick,
        )
}
