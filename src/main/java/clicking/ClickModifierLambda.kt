package clicking

import M0.callComposable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The composed click modifiers of WorkoutComposables: kind 0 clickable (the theme's ripple when showIndication is on),
 * kind 1 clickableNoRipple (no indication). Each click runs onClick while enabled.
 */
class ClickModifierLambda(val enabled: Boolean, val showIndication: Boolean, val onClick: () -> Unit, val kind: Int) :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = composer.callComposable {
        val source = remember { MutableInteractionSource() }
        val indication = if (kind == 0 && showIndication) LocalIndication.current else null
        modifier.clickable(source, indication, enabled, onClick = onClick)
    }
}
