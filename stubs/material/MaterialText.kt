// Library name: material3's Text of an AnnotatedString in compiled form under material.MaterialText.Text
// (app.core.AppUtils' workout row caption): Texts.styledText, the same arguments.
package material

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Unlike material3's Text, it takes no fontStyle, fontWeight, fontFamily or textAlign argument;
 * those come only from style.
 */
object MaterialText {
    @JvmStatic
    fun Text(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.styledText(text, modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults)
}
