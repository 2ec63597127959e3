package app.exercise

import G0.j_2
import app.util7.c_2
import app.util7.e_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import app.util7.o_2
import app.util7.a
import b2.c
import b2.d
import b2.e
import b2.f
import b2.g

/**
 * Chooses a constraint block by caseIndex. Cases 1–4 bind e and g to anchor before calling c_2.a,
 * while cases 5 and 16 call c_2.a first (c_2.a: the compiled static form, called as app.util7.a). Any unlisted index binds e and g only.
 */
class ConstrainAction(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val caseIndex: Int,
) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        when (caseIndex) {
            0 -> {
                // Case 0 binds e to the reference's e instead of anchor.
                e_2.s(scope.e, scope.c.e, 0.0f, 6)
                e_2.s(scope.g, anchor, 0.0f, 6)
                scope.d(o_2(null, "spread"))
            }
            1 -> { e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6); a(scope, scope.c) }
            2 -> { e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6); a(scope, scope.c) }
            3 -> { e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6); a(scope, scope.c) }
            4 -> { e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6); a(scope, scope.c) }
            5 -> { a(scope, scope.c); e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6) }
            16 -> { a(scope, scope.c); e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6) }
            17 -> {
                e_2.s(scope.e, anchor, 0.0f, 6)
                val linkable = scope.d
                val reference = scope.c
                // Case 17 links d and f to the reference's d and f rather than to anchor.
                j_2.r(linkable, reference.d, 0.0f, 6)
                j_2.r(scope.f, reference.f, 0.0f, 6)
            }
            else -> { e_2.s(scope.e, anchor, 0.0f, 6); e_2.s(scope.g, anchor, 0.0f, 6) }
        }
    }
}
