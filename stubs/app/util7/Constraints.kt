// Library names: ConstraintLayout for Compose (androidx.constraintlayout.compose) under the names that
// app.util7's importers use: ConstrainScope, ConstrainedLayoutReference,
// ConstraintLayoutScope (with constrainAs(modifier, ref, block) as compiled code calls it),
// ConstraintTarget(value, symbol) a Dimension, and linkTo(anchorable, anchor, margin, mask), the anchorables'
// linkTo in compiled form (bit 1 of mask leaves the margin at 0).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util7

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope

/** A dimension: a fixed value, a percent ("50.0%") or a symbol ("spread" fills the constraints, "wrap", "parent"). */
fun ConstraintTarget(value: Dp?, symbol: String?): Dimension = when {
    symbol == null -> Dimension.value(value ?: 0.dp)
    symbol.endsWith("%") -> Dimension.percent(symbol.dropLast(1).toFloat() / 100f)
    else -> DimensionDescription(symbol)
}

/** Modifier.constrainAs(ref, block) of this ConstraintLayout scope. */
fun ConstraintLayoutScope.constrainAs(
    modifier: Modifier, ref: ConstrainedLayoutReference, block: (androidx.constraintlayout.compose.ConstrainScope) -> Unit,
): Modifier = with(this) { modifier.constrainAs(ref, block) }

fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
    anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
    anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
