package Ce

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of SharedUtils.Overlay's dimmed box (kind 2): the whole box is one tap target that closes the overlay
 * (onClose). Nothing else in the code says what the overlay shows.
 */
class OverlayBoxContent(val kind: Int, val onClose: () -> Unit) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        composer.callComposable {
            Box(Modifier.fillMaxSize().clickable(interactionSource = null, indication = null, onClick = onClose))
        }
    }
}
