package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One answer card of the guide (ChoiceItemContent): [contentItem] drawn at the card's picture size,
 * then the answer's text [content]; the selected card has a dark border, and a tap calls [onClick]
 * while [enabled]. [itemHeight] sizes the card.
 */
@Composable
fun SelectableCard(
    content: String,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    contentItem: @Composable (Dp) -> Unit,
    itemHeight: Modifier,
) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = itemHeight
            .padding(vertical = 6.dp)
            .background(Color.White, shape)
            .border(2.dp, if (isSelected) Color(0xFF2D3139) else Color(0xFFE5E6EB), shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        contentItem(94.dp)
        Text(content, color = Color(0xFF2D3139), fontSize = 18.sp)
    }
}
