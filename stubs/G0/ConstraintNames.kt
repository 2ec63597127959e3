// Library names: linkTo of ConstraintLayout's VerticalAnchorable (androidx.constraintlayout.compose:
// start, end) in the compiled form that the app's constraint blocks call as G0.j_2.r.
package G0

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/** VerticalAnchorable.linkTo(anchor, margin): bit 2 of mask leaves the margin at 0. */
object j_2 {
    @JvmStatic
    fun r(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}
