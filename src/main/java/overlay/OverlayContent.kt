package overlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import M0.callComposable

/**
 * The dim overlay's content (CursorUtil.dimOverlay, kind 3): the whole overlay is one tap target that dismisses it
 * (the overlay passes only onDismiss to its content).
 */
class OverlayContent(@JvmField val kind: Int, @JvmField val onDismiss: () -> Unit) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        composer.callComposable {
            Box(Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) { onDismiss() })
        }
    }
}
