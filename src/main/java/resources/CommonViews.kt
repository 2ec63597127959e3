// TextUnit's packed constructor is internal; compiled callers hand sizes packed (as stubs' app.ui.graphics.TextComponent reads them).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package resources

import M0.callComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.AppColors

/** The workout detail's shared views in compiled form. */
object CommonViews {
    /**
     * A text whose first occurrence of [highlight] shows in the accent colour, as the BrideLix start title highlights its word
     * (WorkoutComposables' collapsing bar, exercise rows and overview title). Packed colour/sizes: 0 leaves the style's value;
     * overflow is TextOverflow's ordinal (1 clip, 2 ellipsis, 3 visible), maxLines 0 none; [onTextLayout] and the masks are
     * the compiled call's (unused here).
     */
    @JvmStatic
    fun HighlightText(
        text: String, highlight: String?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, onTextLayout: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable {
        val annotated = buildAnnotatedString {
            val at = if (highlight.isNullOrEmpty()) -1 else text.indexOf(highlight)
            if (at < 0) {
                append(text)
            } else {
                append(text.substring(0, at))
                withStyle(SpanStyle(color = AppColors.accent)) { append(highlight!!) }
                append(text.substring(at + highlight!!.length))
            }
        }
        Text(
            annotated,
            modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = TextUnit(fontSize),
            letterSpacing = TextUnit(letterSpacing),
            lineHeight = TextUnit(lineHeight),
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = softWrap,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            style = style,
        )
    }
}
