package app.header

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.progress.ProgressFormat
import app.style.AppTextStyles

/** The goal page's header in compiled form (app.guide3.BoxContentBuilder's goal content, above its weight chart). */
object GoalHeader {
    /**
     * The page's [headerText] (when there is one) over the way from the [current] weight to the [goal] weight, both
     * amounts of the chosen unit system; text sizes follow [scale]. [curve] is the chart the page shows below.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun header(modifier: Modifier, curve: Any?, headerText: String?, current: Int, goal: Int, scale: Float, composer: Composer, changed: Int) =
        composer.callComposable {
            Column(modifier) {
                if (headerText != null) {
                    Text(headerText, color = Color(0xFF2F323A), style = AppTextStyles.title.copy(fontSize = (21 * scale).sp))
                }
                Text(
                    "${ProgressFormat.format(current)} \u2192 ${ProgressFormat.format(goal)}",
                    color = Color(0xFF2F323A),
                    style = AppTextStyles.title.copy(fontSize = (26 * scale).sp),
                )
            }
        }
}
