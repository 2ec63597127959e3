// Library names: Compose's Font (TextStyle) and a font family of fonts (CombinedStyle: FontFamily(fonts), whose
// FontListFontFamily constructor is internal), as app.util7.combineStyles builds one.
package app.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

typealias TextStyle = Font
typealias CombinedStyle = FontFamily

fun CombinedStyle(fonts: List<Font>): FontFamily = FontFamily(fonts)

/** The library's FontWeight under the name app.util7's highlighted quote reads (FontWeights.emphasized: font.emphasized). */
typealias FontWeights = androidx.compose.ui.text.font.FontWeight
