package selectable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One selectable row of the guide's body-part selector (BodyPartSelector): the title beside a round
 * mark that is filled while [isSelected]; a tap calls [onClick] while [isEnabled]. [scaledDp] scales
 * the sizes to the screen as the selector's rows are.
 */
@Composable
fun IconSelectableRow(
    modifier: Modifier,
    textTitle: String,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    scaledDp: (Int) -> Float,
) {
    val shape = RoundedCornerShape(scaledDp(12).dp)
    Row(
        modifier
            .background(Color.White, shape)
            .border(1.dp, if (isSelected) Color(0xFF2D3139) else Color(0xFFE5E6EB), shape)
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(horizontal = scaledDp(16).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(scaledDp(20).dp)
                .border(2.dp, Color(0xFF2D3139), CircleShape)
                .background(if (isSelected) Color(0xFF2D3139) else Color.Transparent, CircleShape),
        )
        Spacer(Modifier.width(scaledDp(12).dp))
        Text(textTitle, color = Color(0xFF2D3139), fontSize = scaledDp(16).sp)
    }
}
