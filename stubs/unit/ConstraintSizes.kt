// Library names: a BoxWithConstraints box's size from its Constraints (maxWidth / maxHeight in px), as the guide paywall's
// body (app.ui.layout.BoxConstraintsContent) reads `ConstraintSizes.width(scope.constraints)`.
package unit

object ConstraintSizes {
    @JvmStatic fun width(constraints: androidx.compose.ui.unit.Constraints): Int = constraints.maxWidth
    @JvmStatic fun height(constraints: androidx.compose.ui.unit.Constraints): Int = constraints.maxHeight
}
