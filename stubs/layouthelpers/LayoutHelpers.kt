// Library names: ConstraintLayout's VerticalAnchorable.linkTo in compiled form (G0.j_2.r) under the name that layouthelpers' importers call.
package layouthelpers

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object LayoutHelpers {
    @JvmStatic
    fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        G0.j_2.r(anchorable, anchor, margin, mask)
}
