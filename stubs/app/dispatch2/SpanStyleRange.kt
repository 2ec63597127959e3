// Library names: Compose's SpanStyle under the name that app.dispatch2's importers use; the
// 15-argument call is its constructor in compiled form (text.SpanStyle: a clear bit of mask gives an argument).
package app.dispatch2

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

typealias SpanStyleRange = SpanStyle

fun SpanStyleRange(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, a8: Any?, a9: Any?, a10: Any?,
    background: Long, textDecoration: TextDecoration?, a13: Any?, mask: Int,
): SpanStyle = text.SpanStyle(
    color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, a8, a9, a10,
    background, textDecoration, a13, mask,
)
