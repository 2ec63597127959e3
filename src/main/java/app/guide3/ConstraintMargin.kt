/*
 * Applies one of two constraint blocks to a ConstrainScope, chosen by kind: kind 0 also centres
 * horizontally on scope.c and multiplies scale by 12, while any other kind passes scale through
 * unchanged.
 */
package app.guide3
import androidx.constraintlayout.compose.ConstrainScope

import b2.*

/**
 * Constraint blocks placing an element below the reference one, with a scaled margin.
 */
class ConstraintMargin(
    val kind: Int,
    val scale: Float
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = value as ConstrainScope
                scope.centerHorizontallyTo(scope.c)
                // With scale 1.5 the value passed here is 18.
                b2.e_2.s(scope.e, scope.c.e, 12 * scale, 4)
                Unit
            }
            else -> {
                val scope = value as ConstrainScope
                b2.e_2.s(scope.e, scope.c.e, scale, 4)
                Unit
            }
        }
    }
}
