/*
 * Lays out one calendar day inside a constraint layout scope: a month label only on the 1st, the
 * day number always, and a small marker only when hasMarker is true. The returned lambda measures
 * two guides at mirrored fractions. It builds three references and binds each text or marker to
 * one of them through a constraint block. The two guide-based blocks are reused until their guide
 * changes. Afterwards it compares scope.b against its starting value and runs onReset on a change.
 */
package app.exercise

import J1.b

import b2.*
import b2.b
import app.util7.constrainAs

import Z0.a
import M0.*
import J0.N0_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.support.v4.media.session.a_2
import app.mainthread.MainThreadHelper
import app.style.AppTextStyles
import app.ui.helpers.UiHelpers
import graphics.H_2
import java.time.LocalDate
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope

// b2.k_2.b(modifier, ref, block) is ConstraintLayoutScope.constrainAs in R8's static form (no companion): called on the scope.
/** Constraint layout content of one calendar day: month label on the 1st, day number and an optional marker dot. */
@Suppress("UNCHECKED_CAST")
fun DayCell(
    dayState: MutableState<Any?>,
    scope: ConstraintLayoutScope,
    onReset: () -> Unit,
    day: LocalDate,
    labelColor: Long,
    dayColor: Long,
    hasMarker: Boolean,
): (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && composer.A()) {
        // This branch runs only when the low two bits of changed equal 2 (for example changed = 6)
        // and composer.A() returns true; otherwise the whole cell is rebuilt.
        composer.R()
    } else {
        // Written on every rebuild, before any layout step.
        dayState.value = Unit
        // Captured before the content so the check at the end can detect whether scope.b changed
        // during this pass.
        val helperCount = scope.b
        scope.g()
        composer.W(-1718192359)
        // The two fractions add up to about 1, so the guides mirror each other.
        val startGuide = scope.d(0.21428572f)
        val endGuide = scope.d(0.78571427f)
        val block = scope.f().b as ConstraintLayoutScope
        val monthRef = block.e()
        val dayRef = block.e()
        val markerRef = block.e()
        val modifier = Z0.n_2.a
        val empty = M0.m_2.a
        // Only the first day of a month gets the label, constrained by ConstrainAction case 3,
        // which binds e and g to startGuide and then calls a.
        if (day.getDayOfMonth() == 1) {
            composer.W(-1718018016)
            val guideChanged = composer.f(startGuide)
            var constraintAction = composer.L()
            // A new action is built only when startGuide changed or the read-back value is
            // identical to empty, so one instance is reused across passes.
            if (guideChanged || constraintAction === empty) {
                constraintAction = ConstrainAction(startGuide, 3)
                composer.h0(constraintAction)
            }
            // Dividing 9.5 by fontScale cancels user scaling: at fontScale 2.0 the size passed is
            // 4.75.
            N0_2.b(
                UiHelpers.monthName(day.getMonth(), composer),
                scope.constrainAs(modifier, monthRef, constraintAction as (ConstrainScope) -> Unit),
                labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.b(
                    AppTextStyles.regular, 0L,
                    a_2.n(9.5 / MainThreadHelper.getMainContext().resources.configuration.fontScale),
                    null, null, 0L, null, null, 0, 0L, null, null, null, 16777213,
                ),
                composer, 0, 0, 65528,
            )
        } else {
            composer.W(-1723756116)
        }
        composer.p(false)
        var constraintAction2 = composer.L()
        // No key is checked here, because dayNumberAlign is a fixed shared instance; its kind 1
        // falls to the same scope.b(scope.c) call as kind 0.
        if (constraintAction2 === empty) {
            constraintAction2 = ConstrainAlign.dayNumberAlign
            composer.h0(constraintAction2)
        }
        N0_2.b(
            day.getDayOfMonth().toString(),
            scope.constrainAs(modifier, dayRef, constraintAction2 as (ConstrainScope) -> Unit),
            dayColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyle.b(
                AppTextStyles.regular, 0L,
                a_2.o(14),
                null, null, 0L, null, null, 0, 0L, null, null, null, 16777213,
            ),
            composer, 0, 0, 65528,
        )
        if (hasMarker) {
            composer.W(-1717308240)
            val guideChanged = composer.f(endGuide)
            var constraintAction3 = composer.L()
            if (guideChanged || constraintAction3 === empty) {
                // Case 4 behaves like case 3 but anchors to endGuide.
                constraintAction3 = ConstrainAction(endGuide, 4)
                composer.h0(constraintAction3)
            }
            q0.r_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.l(
                        scope.constrainAs(modifier, markerRef, constraintAction3 as (ConstrainScope) -> Unit),
                        4.8f,
                    ),
                    H_2.d(4293918778L),
                    w0.f_2.a,
                ),
                composer,
                0,
            )
        } else {
            composer.W(-1723756116)
        }
        composer.p(false)
        composer.p(false)
        // onReset is handed to M0.b_2.j only when scope.b differs from its value at the start.
        if (scope.b != helperCount) {
            M0.b_2.j(onReset, composer)
        }
    }
}
