// Library names: TextStyle.copy in compiled form (J1.N_2.b, text.TextStyling.copyWith) under the name TextStyleSpec.copyWithDefaults.
package textstyles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import text.TextStyling

/**
 * Forwards every argument, mask included, unchanged to TextStyling.copyWith.
 */
object TextStyleSpec {
    @JvmStatic
    fun copyWithDefaults(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
    ): TextStyle = TextStyling.copyWith(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)
}
