package app.compose

import androidx.compose.runtime.Composable

/**
 * A content body drawn in the scope its caller hands in (app.exercise.PlanLoadingContent: a BoxWithConstraintsScope
 * for the plan-loading rows, an AnimatedVisibilityScope for the badge share).
 */
interface ContentSlot {
    @Composable
    fun render(scope: Any)
}
