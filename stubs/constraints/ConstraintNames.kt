// Library names: ConstraintLayout for Compose (androidx.constraintlayout.compose) under the names that
// constraints' importers call: HorizontalAnchorable.linkToDefault, the horizontal anchorables' linkTo in
// compiled form (bit 1 of mask leaves the margin at 0), and Dimension(value, symbol) (app.util7.ConstraintTarget).
package constraints

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

object HorizontalAnchorable {
    @JvmStatic
    fun linkToDefault(
        anchorable: androidx.constraintlayout.compose.HorizontalAnchorable,
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int,
    ) = app.util7.linkTo(anchorable, anchor, margin, mask)
}

fun Dimension(value: Dp?, symbol: String?): androidx.constraintlayout.compose.Dimension = app.util7.ConstraintTarget(value, symbol)

/** The inline ConstraintLayout's measurer and constraint set (internal there), as app.constraint names them. */
typealias LayoutMeasurer = app.constraint.LayoutMeasurer
typealias ConstraintSetHolder = app.constraint.ConstraintSetHolder
