// Library names: TextStyle (androidx.compose.ui.text) under its short name J1.N_2, and its copy
// in the compiled form that the app calls as N_2.b (a default mask says which arguments are given).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

typealias N_2 = TextStyle

/**
 * TextStyle.copy: a clear bit of mask gives an argument, a set bit keeps the style's own value (bit 0 color, 1 fontSize, 2 fontWeight,
 * 3 fontStyle, 7 letterSpacing, 15 textAlign, 17 lineHeight); colors and sizes come packed.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.b(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
    a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
): TextStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return style.copy(
        color = if (given(0)) Color(color.toULong()) else style.color,
        fontSize = if (given(1)) TextUnit(fontSize) else style.fontSize,
        fontWeight = if (given(2)) fontWeight else style.fontWeight,
        fontStyle = if (given(3)) fontStyle else style.fontStyle,
        letterSpacing = if (given(7)) TextUnit(letterSpacing) else style.letterSpacing,
        textAlign = if (given(15)) TextAlign(textAlign) else style.textAlign,
        lineHeight = if (given(17)) TextUnit(lineHeight) else style.lineHeight,
    )
}
