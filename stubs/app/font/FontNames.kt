// Library names: Compose's Font and a font family of fonts (CombinedStyle: FontFamily(fonts), whose
// FontListFontFamily constructor is internal), as app.util7.combineStyles builds one.
package app.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

typealias CombinedStyle = FontFamily

fun CombinedStyle(fonts: List<Font>): FontFamily = FontFamily(fonts)
