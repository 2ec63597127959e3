/*
 * Imitates two compiled, mask-driven Compose style calls; the suppression lets this file reach
 * library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Library names: androidx.compose.ui.text styles under the `text` names that com.bumptech.glide.f_2 imports.
package text

import J1.b

typealias SpanStyle = androidx.compose.ui.text.SpanStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle

/** TextStyle.copy in compiled form: a clear bit of mask gives an argument (see J1.N_2.b). */
fun androidx.compose.ui.text.TextStyle.Companion.copy(
    style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, letterSpacing: Long, a6: Any?, a7: Any?, textAlign: Int,
    lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
): androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.b(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)

/** SpanStyle's constructor in compiled form: a clear bit of mask gives an argument; colours and sizes come packed. */
@Suppress("UNUSED_PARAMETER")
fun SpanStyle(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Long, a8: Any?, a9: Any?, a10: Any?, background: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, a13: Any?, mask: Int,
): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val unspecified = androidx.compose.ui.unit.TextUnit.Unspecified
    // Unlike the library's compiled constructor, a8, a9, a10 and a13 are dropped, and the nullable
    // arguments are used whatever their mask bits.
    return SpanStyle(
        color = if (given(0)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        fontSize = if (given(1)) androidx.compose.ui.unit.TextUnit(fontSize) else unspecified,
        fontWeight = fontWeight, fontStyle = fontStyle, fontSynthesis = fontSynthesis, fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (given(7)) androidx.compose.ui.unit.TextUnit(letterSpacing) else unspecified,
        background = if (given(11)) androidx.compose.ui.graphics.Color(background.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        textDecoration = textDecoration,
    )
}
