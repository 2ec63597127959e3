/*
 * Draws a count and a progress bar side by side, centred vertically with a 12dp gap between them.
 */
package app.guide.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The guide's tip card (app.guide3.TipContainer): the count beside the bar of the progress (0 to 1). */
@Composable
fun PlanStatItem(modifier: Modifier, count: Int, progress: Float) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(count.toString())
        // Clamping keeps the bar in range, so 1.4 shows full and -0.2 empty; weight(1f) gives the
        // bar all the width the count leaves.
        LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.weight(1f))
    }
}
