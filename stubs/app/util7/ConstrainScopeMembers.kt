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

/** centerTo(other): all four edges to the other's (app.auth.form.ConstrainAsSpec cases 10-14). */
fun androidx.constraintlayout.compose.ConstrainScope.bindTo(other: ConstrainedLayoutReference) = centerTo(other)

/** centerVerticallyTo(other): top and bottom to the other's (the specs that link start and center on the parent). */
fun androidx.constraintlayout.compose.ConstrainScope.centerAround(other: ConstrainedLayoutReference) = centerVerticallyTo(other)

/** centerHorizontallyTo(other, bias): start and end to the other's, at the given bias. */
fun androidx.constraintlayout.compose.ConstrainScope.bias(bias: Float, other: ConstrainedLayoutReference) =
    centerHorizontallyTo(other, bias)

/** The start edge that ListenerHolder.linkListeners pairs (the scope's anchorable). */
val androidx.constraintlayout.compose.ConstrainScope.listeners: VerticalAnchorable get() = start

/** The reference's start anchor that ListenerHolder.linkListeners pairs. */
val ConstrainedLayoutReference.listeners: ConstraintLayoutBaseScope.VerticalAnchor get() = start

/** A horizontal anchor (another reference's top or bottom) that a scope's top links to (app.auth.form.MultiActionFunction kind 2). */
typealias ConstraintAnchor = ConstraintLayoutBaseScope.HorizontalAnchor
