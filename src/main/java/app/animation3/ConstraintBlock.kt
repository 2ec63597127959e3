package app.animation3

import app.util7.linkTo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.util7.ConstraintAnchor

// constrainAs block: links start or bottom to [anchor] and top and/or end to [target], depending on [kind].
// target is linked from both top and end (kind 1), so it is a reference, not a horizontal ConstraintAnchor; the links name
// the edges the block's comment gives (start after the anchor's end, bottom on the anchor's bottom, top/end on the target's).
class ConstraintBlock(val anchor: ConstrainedLayoutReference, val target: ConstrainedLayoutReference, val kind: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Kinds 0–2 link start to anchor with a 12f margin; kinds 3 and above link bottom with no
        // margin. Every target link uses 0f.
        when (kind) {
            0 -> {
                linkTo(scope.start, anchor.end, 12f, 4)
                linkTo(scope.top, target.top, 0f, 6)
            }
            1 -> {
                linkTo(scope.start, anchor.end, 12f, 4)
                linkTo(scope.top, target.top, 0f, 6)
                linkTo(scope.end, target.end, 0f, 6)
            }
            2 -> {
                linkTo(scope.start, anchor.end, 12f, 4)
                linkTo(scope.end, target.end, 0f, 6)
            }
            3 -> {
                linkTo(scope.bottom, anchor.bottom, 0f, 6)
                linkTo(scope.top, target.top, 0f, 6)
            }
            else -> {
                // Any kind outside 0..3, negatives included, ends up here.
                linkTo(scope.bottom, anchor.bottom, 0f, 6)
                linkTo(scope.end, target.end, 0f, 6)
            }
        }
    }
}
