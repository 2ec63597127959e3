package app.ui.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The app's click modifier (PathDialogs' start and close, LoadingContent's skip box): [onClick] runs while [enabled];
 * [indication] shows the theme's press feedback (the start button passes true), else the press shows nothing.
 */
fun Modifier.appClickable(enabled: Boolean = true, indication: Boolean = false, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (indication) LocalIndication.current else null,
        enabled = enabled,
        onClick = onClick
    )
}
