/*
 * Adds one item to a lazy list, holding WorkoutCardContent in a full-width ConstraintLayout and
 * passing every argument to it unchanged.
 */
package app.guide3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.plan.PlanItem

/**
 * Adds a single full-width list item whose content is laid out in a ConstraintLayout.
 */
fun LazyListScope.ListEntry(
    width: Float,
    plan: PlanItem,
    stepIndex: Int,
    visibility: Boolean,
    stepCount: Int,
    onInspect: (PlanItem) -> Unit,
    content: @Composable () -> Unit
) {
    // The item has no key, so Compose tells it apart only by its position in the list.
    item {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            WorkoutCardContent(width, plan, stepIndex, visibility, stepCount, onInspect, content)
        }
    }
}
