// Library names of material3 that app.ui.graphics.TintedContent calls in compiled form: x0_2.b is the internal
// ProvideContentColorTextStyle, P0_2.b the internal LocalTypography, Typography (g: its seventh style, titleLarge);
// r_2 stands in for the selectable item's colours class (t: the selected, u: the unselected content colour, packed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J0

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class r_2(@JvmField val t: Long, @JvmField val u: Long)

val androidx.compose.material3.Typography.g: TextStyle get() = titleLarge

object P0_2 {
    @JvmField
    val b = androidx.compose.material3.LocalTypography
}

object x0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(contentColor: Long, textStyle: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable {
            androidx.compose.material3.internal.ProvideContentColorTextStyle(Color(contentColor.toULong()), textStyle) {
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
    }
}
