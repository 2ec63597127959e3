package app.auth.form
import androidx.constraintlayout.compose.ConstrainScope

import b2.*

// Links the top of the constrained element to the top of its parent.
object ConstraintTopLink : Function1<ConstrainScope, Unit> {
    /**
     * Offset 0.0f; top to top of parent.
     */
    override fun invoke(constraints: ConstrainScope) {
        b2.e_2.s(constraints.e, constraints.c.e, 0.0f, 6)
    }
}
