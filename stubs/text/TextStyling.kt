// Library names: TextStyle.copy in compiled form (J1.N_2.b) under the name that text's importers call.
package text

import J1.b
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

object TextStyling {
    /** TextStyle.copy: a clear bit of mask gives an argument (see J1.N_2.b). */
    @JvmStatic
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
        a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
    ): TextStyle = TextStyle.b(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)
}

/** The same copy as TextStyle.copyWith(style, ...) (app.ui.selection.ContentRenderer; `import text.copyWith`). */
fun TextStyle.Companion.copyWith(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
    a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
): TextStyle = TextStyling.copyWith(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)

/** The same copy under the name copyDefault (app.screens.ListItemLambda; `import text.copyDefault`). */
fun TextStyle.Companion.copyDefault(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, letterSpacing: Long,
    a6: Any?, a7: Any?, textAlign: Int, lineHeight: Long, a10: Any?, a11: Any?, a12: Any?, mask: Int,
): TextStyle = TextStyling.copyWith(style, color, fontSize, fontWeight, fontStyle, letterSpacing, a6, a7, textAlign, lineHeight, a10, a11, a12, mask)
