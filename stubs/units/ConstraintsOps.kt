// Library names: Compose's Constraints read from their packed form (maxWidth / maxHeight in px, as floats)
// (WorkoutComposables.scaleMetrics over BoxWithConstraintsScope.b).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

import androidx.compose.ui.unit.Constraints

object ConstraintsOps {
    @JvmStatic fun maxWidth(constraints: Long): Float = Constraints(constraints).maxWidth.toFloat()
    @JvmStatic fun maxHeight(constraints: Long): Float = Constraints(constraints).maxHeight.toFloat()
}
