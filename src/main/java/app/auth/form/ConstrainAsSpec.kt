/*
 * Applies one of thirty constraint bodies, chosen by caseIndex, to a ConstrainScope, with the
 * single captured reference refs as the main anchor. Each instance is passed as the block of a
 * constrainAs call and keeps no mutable state, so repeated calls repeat the same links. Several
 * indexes share identical bodies: 1 and 2; 10 to 14; 18, 20, 22, 24 and 26; and 17, 21 and 23 with
 * the else branch. Indexes 0 to 28 have their own branch, and every other value uses the else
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
import app.util7.bindTo
import app.util7.centerAround
import app.util7.bias
import app.util7.listeners
import androidx.compose.ui.unit.Dp
import listener.ListenerHolder

/**
 * Unified spec function for .constrainAs(ref) { ... } calls.
 * caseIndex selects which constraint body to apply.
 */
class ConstrainAsSpec(
    private val refs: ConstrainedLayoutReference,
    private val caseIndex: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                scope.start.linkTo(refs.end, 0.0f)
                scope.top.linkTo(refs.top, 23.0f)
                scope.bottom.linkTo(refs.bottom, 23.0f)
                scope.setTarget(ConstraintTarget(null, "spread"))
            }
            1 -> {
                scope.start.linkTo(refs.start, 0.0f)
                scope.end.linkTo(refs.end, 0.0f)
                scope.bottom.linkTo(refs.bottom, 17.0f)
            }
            2 -> {
                scope.start.linkTo(refs.start, 0.0f)
                scope.end.linkTo(refs.end, 0.0f)
                scope.bottom.linkTo(refs.bottom, 17.0f)
            }
            3 -> {
                scope.top.linkTo(refs.top, 0.0f)
                scope.end.linkTo(refs.start, 1.0f)
                // Case 3 sets the target from the percentage string "50.0%" where other cases use
                // "spread"; case 4 instead passes a fixed Dp of 112 and no string.
                scope.setTarget(ConstraintTarget(null, "50.0%"))
            }
            4 -> {
                scope.top.linkTo(refs.top, 0.0f)
                scope.start.linkTo(refs.start, 0.0f)
                val h2 = Dp(112f)
                scope.setTarget(ConstraintTarget(h2, null))
            }
            5 -> {
                // This is the only negative value passed to linkTo in this class: -5.0f, with
                // start linked after refs.end.
                scope.start.linkTo(refs.end, (-5.0f))
            }
            6 -> {
                scope.start.linkTo(refs.start, 0.0f)
                // Start and end are both tied to refs.start, so both horizontal links meet at a
                // single anchor of refs.
                scope.end.linkTo(refs.start, 0.0f)
                scope.bottom.linkTo(refs.bottom, 30.0f)
            }
            7 -> {
                scope.top.linkTo(refs.bottom, 12.0f)
                // Case 7 mixes anchors: top follows refs.bottom with 12.0f, while bottom and start
                // go to scope.ref with 20.0f and 26.0f.
                scope.bottom.linkTo(scope.ref.bottom, 20.0f)
                scope.start.linkTo(scope.ref.start, 26.0f)
                scope.setTarget(ConstraintTarget(null, "spread"))
            }
            8 -> {
                scope.top.linkTo(scope.ref.top, 20.0f)
                scope.bottom.linkTo(scope.ref.bottom, 20.0f)
                scope.start.linkTo(refs.end, 7.0f)
                scope.setTarget(ConstraintTarget(null, "spread"))
            }
            9 -> {
                scope.start.linkTo(refs.end, 0.0f)
            }
            10 -> {
                scope.bindTo(refs)
            }
            11 -> {
                scope.bindTo(refs)
            }
            12 -> {
                scope.bindTo(refs)
            }
            13 -> {
                scope.bindTo(refs)
            }
            14 -> {
                scope.bindTo(refs)
            }
            15 -> {
                scope.top.linkTo(scope.ref.top, 0.0f)
                scope.start.linkTo(scope.ref.start, 0.0f)
                scope.end.linkTo(scope.ref.end, 0.0f)
                scope.bottom.linkTo(refs.bottom, 10.0f)
                scope.setTarget(ConstraintTarget(null, "spread"))
            }
            16 -> {
                scope.top.linkTo(scope.ref.top, 0.0f)
                scope.start.linkTo(refs.end, 0.0f)
            }
            17 -> {
                scope.top.linkTo(refs.bottom, 4.5f)
                // After top is linked 4.5f below refs.bottom, the scope's listeners and then those
                // of refs are passed to ListenerHolder.linkListeners in that order; the same pair
                // of steps recurs in cases 21 and 23 and in the else branch.
                ListenerHolder.linkListeners(scope.listeners, refs.listeners)
            }
            18 -> {
                scope.end.linkTo(refs.end, 0.0f)
            }
            19 -> {
                scope.start.linkTo(refs.end, 16.0f)
                scope.centerAround(scope.ref)
            }
            20 -> {
                scope.end.linkTo(refs.end, 0.0f)
            }
            21 -> {
                scope.top.linkTo(refs.bottom, 4.5f)
                ListenerHolder.linkListeners(scope.listeners, refs.listeners)
            }
            22 -> {
                scope.end.linkTo(refs.end, 0.0f)
            }
            23 -> {
                scope.top.linkTo(refs.bottom, 4.5f)
                ListenerHolder.linkListeners(scope.listeners, refs.listeners)
            }
            24 -> {
                scope.end.linkTo(refs.end, 0.0f)
            }
            25 -> {
                scope.start.linkTo(refs.start, 0.0f)
            }
            26 -> {
                scope.end.linkTo(refs.end, 0.0f)
            }
            27 -> {
                scope.start.linkTo(refs.start, 0.0f)
                scope.end.linkTo(refs.end, 0.0f)
                scope.top.linkTo(refs.top, 0.0f)
            }
            28 -> {
                scope.centerAround(scope.ref)
                // Case 28 makes no linkTo call at all: it centers around scope.ref and then passes
                // 0.5f and refs to bias.
                scope.bias(0.5f, refs)
            }
            else -> {
                // Any caseIndex above 28 or below 0 ends up here.
                scope.top.linkTo(refs.bottom, 4.5f)
                ListenerHolder.linkListeners(scope.listeners, refs.listeners)
            }
        }
    }
}
