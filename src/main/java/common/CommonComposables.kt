@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.analytics.ScreenShownEffect
import app.ui.theme.AppColors
import challenge.ChallengeUiState

/** Small composables of the quiz home (app.core.AppUtils) in compiled form. */
object CommonComposables {
    /** The screen-shown effect: onShown runs once the screen is composed, again when key changes (= ScreenShownEffect). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ScreenEffect(key: Any?, onShown: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable { ScreenShownEffect(key, onShown) }

    /** The overlay over the home while a challenge state other than idle or loading is shown; a tap closes it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StateOverlay(modifier: Modifier?, state: ChallengeUiState, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable {
            Box((modifier ?: Modifier).fillMaxSize().background(AppColors.overlay).clickable { onDismiss() })
        }

    /**
     * A title over its subtitle (the workout row's name and description) in compiled Text form: the colour,
     * size, letter spacing and line height are packed (0 = unspecified), maxLines 0 = no limit; the style
     * is the title's, the subtitle takes it at its own size.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TitledText(
        title: String?, subtitle: String?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable {
        val textStyle = (style ?: TextStyle.Default).copy(
            color = if (color == 0L) (style?.color ?: AppColors.textColor) else Color(color.toULong()),
            fontSize = if (fontSize == 0L) (style?.fontSize ?: TextUnit.Unspecified) else TextUnit(fontSize),
            letterSpacing = if (letterSpacing == 0L) (style?.letterSpacing ?: TextUnit.Unspecified) else TextUnit(letterSpacing),
            lineHeight = if (lineHeight == 0L) (style?.lineHeight ?: TextUnit.Unspecified) else TextUnit(lineHeight),
        )
        val lines = if (maxLines <= 0) Int.MAX_VALUE else maxLines
        val textOverflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip
        Column(modifier ?: Modifier) {
            Text(title.orEmpty(), style = textStyle, maxLines = lines, overflow = textOverflow)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, style = textStyle.copy(fontWeight = null, fontSize = TextUnit.Unspecified), maxLines = lines, overflow = textOverflow)
            }
        }
    }
}
