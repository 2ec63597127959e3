// Library names: ConstraintLayout for Compose's inline layout scope (b2.k_2 = ConstraintLayoutScope) under the short
// names that compiled ConstraintLayout content calls (app.exercise.DayCell, app.auth.form.LoginFormContent): b the
// helpers' hash (read before and after the pass), g() reset, d(fraction) a guideline from the top, f() createRefs (its
// holder's b is the scope itself), e() createRef, b(modifier, ref, block) the modifier constrained as ref (constrainAs),
// a(ref) the reference's constraint object (asCLContainer), which a ConstrainScope is made over.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b2

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.core.parser.CLObject

val ConstraintLayoutScope.b: Int get() = helpersHashCode

fun ConstraintLayoutScope.g() = reset()

fun ConstraintLayoutScope.d(fraction: Float): ConstraintLayoutBaseScope.HorizontalAnchor = createGuidelineFromTop(fraction)

/** createRefs' holder: [b] the scope whose e() makes each reference. */
class ScopeRefs(@JvmField val b: ConstraintLayoutScope)

fun ConstraintLayoutScope.f() = ScopeRefs(this)

fun ConstraintLayoutScope.e(): ConstrainedLayoutReference = createRef()

@Suppress("UNCHECKED_CAST")
fun ConstraintLayoutScope.b(modifier: Modifier, ref: ConstrainedLayoutReference, block: Function1<*, *>): Modifier =
    with(this) { modifier.constrainAs(ref, block as ConstrainScope.() -> Unit) }

fun ConstraintLayoutScope.a(ref: LayoutReference): CLObject = with(this) { ref.asCLContainer() }
