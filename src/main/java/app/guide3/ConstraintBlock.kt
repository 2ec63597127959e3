package app.guide3

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

// Below the anchor, overlapping it by 10 dp, spanning the parent's width
fun ConstraintLayoutScope.constrainBelowOverlapping(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    top.linkTo(anchor.bottom, margin = (-10).dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

// Below the anchor, spanning the parent's width
fun ConstraintLayoutScope.constrainBelow(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    top.linkTo(anchor.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

// Fills the anchor's height and the parent's width
fun ConstraintLayoutScope.constrainOverlay(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    top.linkTo(anchor.top)
    bottom.linkTo(anchor.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}

// Above the anchor, centered horizontally in the parent
fun ConstraintLayoutScope.constrainAbove(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    // Only the bottom is linked, so the ref's height comes from its content and it grows upward
    // from the anchor's top.
    bottom.linkTo(anchor.top)
    centerHorizontallyTo(parent)
}

// 12 dp below the anchor's top, 32 dp from the parent's end
fun ConstraintLayoutScope.constrainTopEnd(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    top.linkTo(anchor.top, margin = 12.dp)
    end.linkTo(parent.end, margin = 32.dp)
}

/**
 * A bias of 0.14 puts the ref's top at 0.14 of the anchor's spare height. For a 500 dp anchor and
 * a 100 dp ref, that is 56 dp below the anchor's top.
 */
fun ConstraintLayoutScope.constrainHigh(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    centerHorizontallyTo(anchor)
    centerVerticallyTo(anchor, bias = 0.14f)
}

/**
 * With the same sizes, a bias of 0.21 puts the top 84 dp below the anchor's top.
 */
fun ConstraintLayoutScope.constrainUpper(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    centerHorizontallyTo(anchor)
    centerVerticallyTo(anchor, bias = 0.21f)
}

/**
 * With the same sizes, a bias of 0.52 puts the top 208 dp below the anchor's top, just under
 * center.
 */
fun ConstraintLayoutScope.constrainMiddle(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    centerHorizontallyTo(anchor)
    centerVerticallyTo(anchor, bias = 0.52f)
}

// Centered in the parent horizontally, near the bottom of the anchor
fun ConstraintLayoutScope.constrainNearBottom(
    ref: ConstrainedLayoutReference,
    anchor: ConstrainedLayoutReference
): Modifier = Modifier.constrainAs(ref) {
    centerHorizontallyTo(parent)
    // A bias of 0.945 leaves 5.5% of the spare height below the ref. For a 500 dp anchor and a 100
    // dp ref, that is 22 dp.
    centerVerticallyTo(anchor, bias = 0.945f)
}
