// Library names: short names of ConstraintLayout for Compose (androidx.constraintlayout.compose)
// that the app's constraint blocks use: c_2 ConstrainScope, ConstrainedLayoutReference,
// e_2 linkTo of a HorizontalAnchorable (top, bottom), VerticalAnchor, o_2 a Dimension by its symbol.
// Fields: c parent (id on a reference), d start, e top, f end, g bottom; e(...) sets width, d(...) height.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

typealias c_2 = ConstrainScope

val ConstrainScope.c: ConstrainedLayoutReference get() = parent
val ConstrainScope.d: VerticalAnchorable get() = start
val ConstrainScope.e: HorizontalAnchorable get() = top
val ConstrainScope.f: VerticalAnchorable get() = end
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** width = dimension. */
fun ConstrainScope.e(dimension: Dimension) { width = dimension }

/** height = dimension. */
fun ConstrainScope.d(dimension: Dimension) { height = dimension }

/** centerHorizontallyTo(other) (app.animation3.GuideConstraintAction kinds 1/2; app.util7.a is its static form). */
fun ConstrainScope.a(other: ConstrainedLayoutReference) = centerHorizontallyTo(other)

/** centerVerticallyTo(other, bias). */
fun ConstrainScope.c(bias: Float, other: ConstrainedLayoutReference) = centerVerticallyTo(other, bias)

val ConstrainedLayoutReference.c: Any get() = id
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = start
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = top
val ConstrainedLayoutReference.f: ConstraintLayoutBaseScope.VerticalAnchor get() = end
val ConstrainedLayoutReference.g: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

/** HorizontalAnchorable.linkTo(anchor, margin) in compiled form: bit 2 of mask leaves the margin at 0. */
object e_2 {
    @JvmStatic
    fun s(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}

/** A dimension by its symbol ("spread" is fillToConstraints, "wrap" wrapContent, "parent" matchParent). */
@Suppress("UNUSED_PARAMETER")
fun o_2(value: Any?, symbol: String): Dimension = DimensionDescription(symbol)
