// Library names: ConstraintLayout for Compose's ConstrainScope members as the app's constraint specs
// (app.auth.form) call them: linkTo(anchor, margin) with the margin in dp as a Float, ref the parent's
// reference, setTarget the height and setSecondaryTarget the width (as Dimension values).
package app.util7

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/** linkTo(anchor, margin.dp). */
fun HorizontalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float) = linkTo(anchor, margin.dp)

/** linkTo(anchor, margin.dp). */
fun VerticalAnchorable.linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float) = linkTo(anchor, margin.dp)

/** The parent's reference. */
val androidx.constraintlayout.compose.ConstrainScope.ref: ConstrainedLayoutReference get() = parent

/** height = dimension. */
fun androidx.constraintlayout.compose.ConstrainScope.setTarget(dimension: Dimension) { height = dimension }

/** width = dimension. */
fun androidx.constraintlayout.compose.ConstrainScope.setSecondaryTarget(dimension: Dimension) { width = dimension }
