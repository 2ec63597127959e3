package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import subscribe.GuideChoiceInfo

/** The paywall's layout (app.util6.AppUtils.PriceChangeSection draws by ordinal: 0 the default section, 1 the vertical one). */
enum class PaywallLayout { Default, Vertical }

/** Whether the price-change notice is on (PriceChangeSection consults the top style only when it is not OFF). */
enum class PriceChangeStyle { OFF, ON }

/** Where the price-change notice goes (by ordinal: 0 with the layout's section, 1 as the top section alone). */
enum class PriceChangeTopStyle { Inline, Top }

/** The paywall's state as its sections receive it (a holder: no section reads a member of it yet). */
class PaywallState

/** How the paywall shows the plan (the default section's; no member of it is read yet). */
class PlanDisplay

/** The user's answers that the paywall's sections show: gender, level, BMI and age. */
fun GuideChoiceInfo.summary(): String =
    "${if (isMale) "Men" else "Women"} · ${if (isForBeginner) "Beginner" else "Experienced"} · BMI ${"%.1f".format(bmi)} · $age"

/**
 * The paywall's common frame: the close control at the top end, the lines given, and the purchase button
 * (live while [enabled]).
 */
@Composable
fun PaywallFrame(modifier: Modifier, lines: List<String>, enabled: Boolean, onPurchase: () -> Unit, onClose: () -> Unit) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("\u00D7", Modifier.align(Alignment.End).clickable { onClose() }.padding(8.dp), color = AppColors.textColor)
        for (line in lines) {
            Text(line, Modifier.fillMaxWidth(), color = AppColors.textColor, textAlign = TextAlign.Center)
        }
        Text(
            "Continue",
            Modifier.fillMaxWidth()
                .background(if (enabled) AppColors.primary else Color(0xFFC4C7CC), RoundedCornerShape(28.dp))
                .clickable(enabled) { onPurchase() }.padding(16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}
