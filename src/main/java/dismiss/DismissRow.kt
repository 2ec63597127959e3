package dismiss

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The second row under a selected question card (app.guide2.RulerItemContent): its [text] at the start and [action] at
 * the end, in the guide's secondary grey.
 */
@Composable
fun DismissRow(text: String, action: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = Color(0xFF7D828C), fontSize = 12.sp)
        Text(action, color = Color(0xFF7D828C), fontSize = 12.sp)
    }
}
