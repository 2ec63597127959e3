/*
 * Builds a ConstraintLayout constraint block chosen by kind. Each branch links e to c.e, with a
 * margin of 24.dp, 20.dp, 56.dp or none. Kind 0 also links d to c.d with 16.dp, and kinds 1 and 2
 * first call a with c.
 */
package app.animation3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import b2.a
import b2.c
import b2.d
import b2.e

class GuideConstraintAction(private val kind: Int) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.d.linkTo(scope.c.d, 16.dp)
                scope.e.linkTo(scope.c.e, 24.dp)
            }
            1 -> {
                scope.a(scope.c)
                scope.e.linkTo(scope.c.e, 20.dp)
            }
            2 -> {
                scope.a(scope.c)
                scope.e.linkTo(scope.c.e, 56.dp)
            }
            else -> {
                scope.e.linkTo(scope.c.e)
            }
        }
    }

    /**
     * These are shared instances for kinds 0 to 3. FOURTH uses kind 3, which reaches the else
     * branch, so any kind above 2 gives the same unmargined link.
     */
    companion object {
        @JvmField
        val FIRST = GuideConstraintAction(0)

        @JvmField
        val SECOND = GuideConstraintAction(1)

        @JvmField
        val THIRD = GuideConstraintAction(2)

        @JvmField
        val FOURTH = GuideConstraintAction(3)
    }
}
