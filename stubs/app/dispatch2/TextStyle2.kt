// Library names: TextStyle.copy (androidx.compose.ui.text) in compiled form under the name that
// app.dispatch2's importers call: copy/copyWith as J1.N_2.b, copyWithBrush the Brush overload.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import J1.b
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object TextStyle2 {
    /** TextStyle.copy: a clear bit of mask gives an argument (see J1.N_2.b). */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
    ): TextStyle = TextStyle.b(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)

    @JvmStatic
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)

    /** TextStyle.copy(brush, ...): bit 0 of mask clear gives the brush, bit 2 clear the (packed) font size. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copyWithBrush(style: TextStyle, brush: Brush?, fontSize: Long, unused: Long, mask: Int): TextStyle =
        style.copy(
            brush = if (mask and 1 == 0) brush else style.brush,
            fontSize = if (mask and 4 == 0) TextUnit(fontSize) else style.fontSize,
        )
}
