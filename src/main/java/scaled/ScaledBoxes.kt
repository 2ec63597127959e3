package scaled

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width box of a height scaled to the screen, in compiled form (app.pricing.ui.ScreenLambda variant 1: 52 units
 * of a 300-unit wide design): [content] is a compiled composable lambda of the box scope (scope, composer, changed).
 */
object ScaledBoxes {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun scaledBox(modifier: Modifier?, height: Float, content: Any, composer: Composer, changed: Int) = composer.callComposable {
        Box((modifier ?: Modifier).fillMaxWidth().height(height.dp)) {
            (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
