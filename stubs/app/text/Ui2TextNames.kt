// Library names: Compose text styles (androidx.compose.ui.text) under the app.text names that
// app.ui2.ComposeUtils uses: TextStyle.copy and SpanStyle's constructor in compiled form (see text/TextNames.kt).
package app.text

import androidx.compose.ui.text.TextStyle

/** TextStyle.copy in compiled form: a clear bit of mask gives an argument. */
fun androidx.compose.ui.text.TextStyle.Companion.copy(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, letterSpacing: Long, a6: Any?, a7: Any?, textAlign: Int,
    lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
): TextStyle = text.TextStyling.copyWith(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)

/** SpanStyle's constructor in compiled form (see text.SpanStyle). */
fun SpanStyleSpec(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Long, a8: Any?, a9: Any?, a10: Any?, background: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, a13: Any?, mask: Int,
): androidx.compose.ui.text.SpanStyle = text.SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
    fontFeatureSettings, letterSpacing, a8, a9, a10, background, textDecoration, a13, mask)
