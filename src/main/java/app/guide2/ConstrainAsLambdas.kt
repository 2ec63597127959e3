/*
 * Supplies ConstrainScope blocks that link d, e, f and g of the scope to the same-named members of
 * scope.c with fixed float arguments, chosen by mode. The companion holds one shared instance for
 * each of modes 0 to 4, which works because invoke reads only mode and scope.
 */
package app.guide2
import androidx.constraintlayout.compose.ConstrainScope

import b2.*

class ConstrainAsLambdas(
    @JvmField val mode: Int,
) : Function1<ConstrainScope, Unit> {
    companion object {
        @JvmField
        val Mode0 = ConstrainAsLambdas(0)

        @JvmField
        val Mode1 = ConstrainAsLambdas(1)

        @JvmField
        val Mode2 = ConstrainAsLambdas(2)

        @JvmField
        val Mode3 = ConstrainAsLambdas(3)

        @JvmField
        val Mode4 = ConstrainAsLambdas(4)
    }

    // The last argument of each link marks which of its optional arguments keep their defaults.
    override operator fun invoke(scope: ConstrainScope) {
        when (mode) {
            // Modes 0 and 2 run the same single link.
            0 -> b2.e_2.s(scope.e, scope.c.e, 0f, 6)
            1 -> {
                val parentRef = scope.c
                G0.j_2.r(scope.d, parentRef.d, 0f, 6)
                G0.j_2.r(scope.f, parentRef.f, 0f, 6)
                b2.e_2.s(scope.e, parentRef.e, 0f, 6)
                scope.e(b2.o_2(null, "spread"))
            }
            2 -> b2.e_2.s(scope.e, scope.c.e, 0f, 6)
            3 -> {
                val parentRef = scope.c
                G0.j_2.r(scope.d, parentRef.d, 0f, 4)
                b2.e_2.s(scope.e, parentRef.e, 10f, 4)
                b2.e_2.s(scope.g, parentRef.g, 6.5f, 4)
                G0.j_2.r(scope.f, parentRef.f, 0f, 4)
                // Mode 3 alone passes the "spread" value to scope.d as well as scope.e.
                scope.e(b2.o_2(null, "spread"))
                scope.d(b2.o_2(null, "spread"))
            }
            else -> {
                // Mode 4 and any unlisted mode land here.
                val parentRef = scope.c
                G0.j_2.r(scope.d, parentRef.d, 22f, 4)
                b2.e_2.s(scope.e, parentRef.e, 26f, 4)
            }
        }
    }
}
