// Library name: material3's Icon in compiled form (B_2.a(painter, modifier, packed tint, composer, changed)), handed on
// to the real composable with no content description.
package J0

import M0.callComposable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object B_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, modifier: Modifier, tint: Long, composer: Composer, changed: Int) {
        composer.callComposable { Icon(painter, null, modifier, Color(tint.toULong())) }
    }
}
