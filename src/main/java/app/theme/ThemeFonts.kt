@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * What TextStyles (Java) builds its styles with: the font family of its fonts, and TextStyle's compiled
 * default-argument constructor (colour and size packed as Long; the styles give colour, size, weight and family).
 */
object ThemeFonts {
    @JvmStatic
    fun family(fonts: Array<Font>): FontFamily = FontFamily(*fonts)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textStyle(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
        letterSpacing: Long, a6: Int, lineHeight: Long, a8: Any?, a9: Any?, mask: Int,
    ): TextStyle = TextStyle(
        color = Color(color.toULong()),
        fontSize = TextUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle as FontStyle?,
        fontFamily = fontFamily,
    )

    /** SpanStyle's compiled constructor as TextStyles calls it for emphasis (text.SpanStyle, Java-callable). */
    @JvmStatic
    fun spanStyle(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, a8: Any?, a9: Any?, a10: Any?, background: Long,
        textDecoration: Any?, a13: Any?, mask: Int,
    ): SpanStyle = text.SpanStyle(
        color, fontSize, fontWeight, fontStyle as FontStyle?, fontSynthesis as FontSynthesis?, fontFamily, fontFeatureSettings,
        letterSpacing, a8, a9, a10, background, textDecoration as TextDecoration?, a13, mask,
    )
}
