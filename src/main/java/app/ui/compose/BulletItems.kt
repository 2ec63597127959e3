package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import M0.callComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import app.style.AppTextStyles

object BulletItems {
    /**
     * Both presets lift the line cap with Int.MAX_VALUE and differ only in text style.
     */
    val BulletStyleTextA =  @Composable { text:String ->
        BulletText(Modifier, text, AppTextStyles.body, Int.MAX_VALUE)
    }

    val BulletStyleTextB = @Composable { text:String ->
        BulletText(Modifier, text, AppTextStyles.title, Int.MAX_VALUE)
    }

    @Composable
    fun BulletText(modifier: Modifier, text: String, style: TextStyle, maxLines: Int) {
        // The bullet and the text share the same top-start corner; only the text's indent keeps
        // them from overlapping.
        Box {
            Text("\u2022", style = style)
            // Every line is indented by the font size so the text starts after the bullet
            Text(
                text,
                modifier = modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = style.copy(textIndent = TextIndent(style.fontSize, style.fontSize))
            )
        }
    }

    /** BulletText in compiled form (ContentRenderer's introduction lines); a null modifier is the empty one. */
    @JvmStatic
    fun bulletItem(modifier: Modifier?, text: String, style: TextStyle, maxLines: Int, composer: Composer, changed: Int) =
        composer.callComposable { BulletText(modifier ?: Modifier, text, style, maxLines) }

}
