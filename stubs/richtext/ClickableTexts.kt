// Library names: foundation's ClickableText in compiled form (androidx.compose.foundation.text), invoked with the caller's composer;
// a set bit of defaults leaves softWrap (8) or maxLines (32) at the library's default.
package richtext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UNUSED_PARAMETER")
object ClickableTexts {
    @JvmStatic fun clickableText(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val click = onClick as (Int) -> Unit
        val block: @Composable () -> Unit = {
            ClickableText(
                text, modifier, style, defaults and 8 != 0 || softWrap,
                when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                if (defaults and 32 != 0) Int.MAX_VALUE else maxLines, onClick = click,
            )
        }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
