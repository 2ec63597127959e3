package app.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.click.ClickHelpers
import app.style.AppTextStyles
import app.ui.utils.ComposeUtils
import app.ui2.StringResources

/** A tappable area: enabled or not, with or without the ripple. */
fun ComposeUtils.clickableArea(modifier: Modifier, enabled: Boolean, ripple: Boolean, onClick: () -> Unit): Modifier =
    ClickHelpers.clickable(modifier, enabled, ripple, onClick)

/** A surface that takes taps without showing them (the header keeps taps from reaching what lies below). */
fun ComposeUtils.clickableSurface(modifier: Modifier, onClick: () -> Unit): Modifier =
    ClickHelpers.clickable(modifier, true, false, onClick)

/** A tappable icon. */
fun ComposeUtils.clickableIcon(modifier: Modifier, onClick: () -> Unit): Modifier =
    ClickHelpers.clickable(modifier, true, true, onClick)

/**
 * A help section's list of texts: each entry of [textList] as the string keyed by [i18nPrefix] + the section's
 * "you_will_gain_desc_" ([kind] 1) or "why_you_need_desc_" (0) + its index, the entry itself by default (as the
 * sections' titles are keyed).
 */
class ContentLambda3(private val i18nPrefix: String, private val kind: Int, private val textList: List<String>) {
    @Composable
    operator fun invoke() {
        val key = i18nPrefix + if (kind == 1) "you_will_gain_desc_" else "why_you_need_desc_"
        Column(Modifier.padding(horizontal = 24.dp)) {
            textList.forEachIndexed { index, text ->
                Text(
                    text = "\u2022 " + StringResources.getOrDefault(key + index, text),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(18, 12, 58),
                    fontSize = 15.sp,
                    style = AppTextStyles.bodyLarge
                )
            }
        }
    }
}
