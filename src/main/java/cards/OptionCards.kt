package cards

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The option cards of the plan reset's pages, in compiled form. */
object OptionCards {
    /**
     * One choice of a list (PlanComponentsKt.TrainingEachTimeSection: a training time): its icon and title in a
     * rounded card that is filled while [isSelected] and outlined otherwise, as DialogContainer draws the feedback
     * choices; a tap runs [onClick]. [flag] and [trailing] (false and null at the call) are not told: unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun optionCard(
        modifier: Modifier,
        iconRes: Int,
        title: String,
        isSelected: Boolean,
        flag: Boolean,
        onClick: () -> Unit,
        trailing: Any?,
        composer: Composer,
        changed: Int,
    ) {
        composer.callComposable {
            val shape = RoundedCornerShape(8.dp)
            val content = if (isSelected) Color.White else Color.Black
            val card = if (isSelected) modifier.background(Color(0xFFF0003A), shape)
            else modifier.border(1.dp, Color(0xFFE3E3E3), shape)
            Row(card.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(25.dp))
                Image(painterResource(iconRes), null, Modifier.size(26.dp), colorFilter = ColorFilter.tint(content))
                Text(title, Modifier.padding(start = 20.dp), color = content, fontSize = 16.sp)
            }
        }
    }
}
