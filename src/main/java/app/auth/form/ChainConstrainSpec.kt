/*
 * Applies one of six fixed constraint bodies, picked by caseIndex, to the ConstrainScope it
 * receives, linking edges to the two captured references or to scope.ref. An instance serves as
 * the block of a constrainAs call and holds no mutable state, so each call repeats the same links.
 * Indexes 0 to 4 have their own branch, and any other value, negative ones included, uses the last
 * branch.
 */
package app.auth.form

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.util7.ConstraintTarget
import app.util7.linkTo
import app.util7.ref
import app.util7.setSecondaryTarget
import app.util7.setTarget

/**
 * Unified spec for .constrainAs(ref) { ... } calls that capture two references.
 * caseIndex selects which constraint body to apply.
 */
class ChainConstrainSpec(
    private val firstRefs: ConstrainedLayoutReference,
    private val secondRefs: ConstrainedLayoutReference,
    private val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                scope.top.linkTo(firstRefs.top, 0.0f)
                scope.start.linkTo(firstRefs.start, 0.0f)
                scope.end.linkTo(firstRefs.end, 0.0f)
                scope.bottom.linkTo(secondRefs.top, 0.0f)
                // Only cases 0 and 1 set a target, both with a ConstraintTarget holding no Dp and
                // the string "spread"; case 1 alone also sets the secondary target.
                scope.setTarget(ConstraintTarget(null, "spread"))
            }
            1 -> {
                scope.top.linkTo(scope.ref.top, 16.0f)
                scope.bottom.linkTo(scope.ref.bottom, 16.0f)
                scope.start.linkTo(firstRefs.end, 0.0f)
                scope.end.linkTo(secondRefs.end, 0.0f)
                scope.setTarget(ConstraintTarget(null, "spread"))
                scope.setSecondaryTarget(ConstraintTarget(null, "spread"))
            }
            2 -> {
                scope.start.linkTo(firstRefs.end, 2.0f)
                scope.top.linkTo(scope.ref.top, 0.0f)
                scope.bottom.linkTo(secondRefs.top, 0.0f)
            }
            3 -> {
                scope.start.linkTo(firstRefs.start, 0.0f)
                scope.end.linkTo(firstRefs.end, 0.0f)
                scope.top.linkTo(firstRefs.bottom, 0.0f)
                scope.bottom.linkTo(secondRefs.top, 0.0f)
            }
            4 -> {
                scope.start.linkTo(firstRefs.start, 0.0f)
                scope.top.linkTo(firstRefs.bottom, 0.0f)
                scope.bottom.linkTo(secondRefs.top, 0.0f)
            }
            else -> {
                // Reached for caseIndex 5 or any value outside 0 to 4; only here does the top link
                // hang off secondRefs.bottom, with 8.0f passed.
                scope.start.linkTo(firstRefs.start, 0.0f)
                scope.top.linkTo(secondRefs.bottom, 8.0f)
                scope.bottom.linkTo(scope.ref.bottom, 0.0f)
            }
        }
    }
}
