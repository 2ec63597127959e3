package app.guide3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.guide.ui2.PlanStatItem

/**
 * Shows the tip card only when [showTip] is set.
 */
@Composable
fun TipContainer(tipModifier: Modifier, progress: Float, count: MutableState<Int>, showTip: Boolean) {
    if (showTip) {
        // Reading count here makes any change to it recompose this container.
        PlanStatItem(tipModifier, count.value, progress)
    }
}
