/*
 * Lays out a workout box inside a BoxWithConstraintsScope: a box with a fixed 0.625 ratio whose
 * width is the smaller of two limits taken from the scope's constraints, carrying a
 * SizeChangeCallback over density and expandedState. While expandedState's value is above 0, it
 * also adds a constraint-layout group. In that group, ConstraintMeasurePolicy,
 * ConstraintRefreshCallback, ConstraintSemantics and WorkoutBoxContent share the measurer,
 * constraintSet, remeasureState and contentTracker objects read from composer slots.
 * SelectedItemsLayer is added after that group whatever expandedState holds, and generatedSlots
 * goes to both it and WorkoutBoxContent.
 */
package app.compose.lambda

import w1.*
import V1.*
import Z0.a
import M0.*
import androidx.compose.runtime.MutableState
import M0.m_2
import androidx.compose.runtime.Composer
import app.compose.widgets.SelectedItemsLayer
import androidx.compose.foundation.layout.b
import app.ui.lambda2.ToggleAction as ConstraintRefreshCallback
import app.ui.lambda2.ConstrainAction as ConstraintSemantics
import app.lambda.layout.SizeChangeCallback
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope

class WorkoutBoxLayout(
    @JvmField val density: Density,
    @JvmField val expandedState: MutableState<Any?>,
    @JvmField val bottomPadding: Float,
    @JvmField val generatedSlots: Set<*>,
    @JvmField val onRollbackClick: (Any?) -> Unit,
    @JvmField val onSelect: (Any?) -> Unit
) : Pb.c_2 {
    override fun a(boxScope: Any?, composer: Any?, flags: Any?): Any? {
        val scope = boxScope as BoxWithConstraintsScope
        val currentComposer = composer as Composer
        var changed = flags as Int
        // When flags carries neither bit of 6, one is added from composer.f(scope). For flags 0,
        // this gives 4 when f returns true and 2 when it returns false.
        if ((changed and 6) == 0) {
            changed = changed or (if (currentComposer.f(scope)) 4 else 2)
        }
        // Worked values: changed = 2 or 4 gives a second argument of true, while changed = 18
        // gives false, and then only composer.R runs.
        if (currentComposer.O(changed and 1, (changed and 0x13) != 18)) {
            val densityLocal = z1.l0_2.h
            val unitSize = (currentComposer.j(densityLocal) as Density).e0(1)
            val widthLimit = Constraints.h(scope.b) / unitSize
            // The box keeps a 0.625 aspect ratio, so its width is also limited by the height.
            val heightLimit = Constraints.g(scope.b) / unitSize * 0.625f
            // Worked example: with unitSize 2 and constraint values 800 and 1000, widthLimit is
            // 400 and heightLimit is 1000 / 2 * 0.625 = 312.5, so boxWidth is 312.5.
            val boxWidth = if (widthLimit > heightLimit) heightLimit else widthLimit
            val alignment = Z0.c_2.v
            val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
            val emptyModifier = Z0.n_2.a
            val sizedModifier = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.o(boxScopeInstance.a(emptyModifier, alignment), boxWidth),
                0.625f
            )
            val layoutDensity = this.density
            val densityChanged = currentComposer.f(layoutDensity)
            var onSizeChanged = currentComposer.L()
            val state = expandedState
            val empty = m_2.a
            // The callback is rebuilt when composer.f(density) returns true or the value read is
            // empty; otherwise the stored one is reused.
            if (densityChanged || onSizeChanged === empty) {
                onSizeChanged = SizeChangeCallback(layoutDensity, state, 3)
                currentComposer.h0(onSizeChanged)
            }
            val boxModifier = androidx.compose.ui.layout.a_2.e(sizedModifier, onSizeChanged as Function1<*, *>)
            val measurePolicy = q0.r_2.d(Z0.c_2.a, false)
            val compositeKeyHash = currentComposer.T.hashCode()
            val localMap = currentComposer.l()
            val materializedModifier = Z0.a_2.c(currentComposer, boxModifier)
            val nodeFactory = y1.j_2.b
            currentComposer.a0()
            if (currentComposer.S) {
                currentComposer.k(nodeFactory)
            } else {
                currentComposer.k0()
            }
            M0.b_2.z(currentComposer, measurePolicy, y1.j_2.f)
            M0.b_2.z(currentComposer, localMap, y1.j_2.e)
            val setCompositeKeyHash = y1.j_2.g
            if (currentComposer.S || currentComposer.L() != compositeKeyHash) {
                com.appsflyer.internal.i_2.o(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
            }
            M0.b_2.z(currentComposer, materializedModifier, y1.j_2.d)
            // The cast fails if expandedState holds something other than a Number. Any value above
            // 0, such as 0.1, adds the group, while 0 or a negative value skips it.
            val expandedValue = (state.value as Number).toFloat()
            val padding = bottomPadding
            val slots = generatedSlots
            if (expandedValue > 0f) {
                // This branch opens three W groups and closes them with the p(false) right after,
                // the one at the end of the branch and the shared one after the if/else. The other
                // branch opens one W, which that shared p(false) matches.
                currentComposer.W(1051424137)
                // The bottom padding is 60 plus bottomPadding, for example 80 for a bottomPadding
                // of 20. SelectedItemsLayer below uses the same bottom value but passes 0.55 and
                // 0.4 where this passes 0.5 and 0.3636.
                val layoutModifier = androidx.compose.foundation.layout.a_2.m(
                    boxScopeInstance.a(
                        androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.a_2.m(emptyModifier, 0f, 0f, 0f, 60 + padding, 7),
                                0.5f
                            ),
                            0.3636f
                        ),
                        Z0.c_2.i
                    ),
                    30f, 0f, 0f, 0f, 14
                )
                currentComposer.W(-1003410150)
                currentComposer.W(212064437)
                currentComposer.p(false)
                val localDensity = currentComposer.j(densityLocal) as Density
                val measurerSlot = currentComposer.L()
                val measurer = (if (measurerSlot === empty) k3.d_2.i(localDensity, currentComposer) else measurerSlot) as b2.r_2
                val layoutScopeSlot = currentComposer.L()
                val layoutScope = (if (layoutScopeSlot === empty) k3.d_2.g(currentComposer) else layoutScopeSlot) as ConstraintLayoutScope
                var remeasureSlot = currentComposer.L()
                if (remeasureSlot === empty) {
                    remeasureSlot = M0.b_2.u(false)
                    currentComposer.h0(remeasureSlot)
                }
                val remeasureState = remeasureSlot as MutableState<Any?>
                val constraintSetSlot = currentComposer.L()
                val constraintSet = (if (constraintSetSlot === empty) k3.d_2.h(layoutScope, currentComposer) else constraintSetSlot) as b2.n_2
                val contentSlot = currentComposer.L()
                val contentTracker = (if (contentSlot === empty) k3.d_2.d(Unit, androidx.compose.runtime.neverEqualPolicy(), currentComposer) else contentSlot) as MutableState<Any?>
                // Kotlin's `or` on Booleans does not short-circuit, so composer.d(257) is called
                // even when composer.h(measurer) returns true. The policy is rebuilt when either
                // is true or the slot is empty.
                val policyChanged = currentComposer.h(measurer) or currentComposer.d(257)
                var policySlot = currentComposer.L()
                if (policyChanged || policySlot === empty) {
                    // The policy shares contentTracker with WorkoutBoxContent, and shares
                    // constraintSet and remeasureState with ConstraintRefreshCallback, so all
                    // three see the same objects.
                    policySlot = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureState, 24)
                    currentComposer.h0(policySlot)
                }
                val layoutPolicy = policySlot as MeasurePolicy
                var refreshSlot = currentComposer.L()
                // Unlike the policy and the semantics callback, the refresh callback is built only
                // when its slot is empty and is not rebuilt when composer.h(measurer) returns
                // true.
                if (refreshSlot === empty) {
                    refreshSlot = ConstraintRefreshCallback(remeasureState, constraintSet, 24)
                    currentComposer.h0(refreshSlot)
                }
                val onHelpersChanged = refreshSlot as Function0<*>
                val measurerChanged = currentComposer.h(measurer)
                var semanticsSlot = currentComposer.L()
                if (measurerChanged || semanticsSlot === empty) {
                    semanticsSlot = ConstraintSemantics(measurer, 24)
                    currentComposer.h0(semanticsSlot)
                }
                w1.i0_2.a(
                    G1.l_2.a(layoutModifier, semanticsSlot as Function1<*, *>),
                    U0.e_2.d(
                        1200550679,
                        WorkoutBoxContent(contentTracker, layoutScope, onHelpersChanged, onRollbackClick, slots, onSelect),
                        currentComposer
                    ),
                    layoutPolicy, currentComposer, 48
                )
                currentComposer.p(false)
            } else {
                currentComposer.W(1046130236)
            }
            currentComposer.p(false)
            // SelectedItemsLayer is added after the if/else, so it is present for any
            // expandedState value, including 0.
            SelectedItemsLayer(
                boxScopeInstance.a(
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.m(emptyModifier, 0f, 0f, 0f, 60 + padding, 7),
                            0.55f
                        ),
                        0.4f
                    ),
                    Z0.c_2.w
                ),
                slots, currentComposer, 0
            )
            currentComposer.p(true)
        } else {
            currentComposer.R()
        }
        return Unit
    }
}
