// Library names: ConstraintLayout for Compose's constrain scope under the short names that app.exercise's constraint
// blocks (ConstrainAlign, ConstrainAction) import from this package: the same library names as b2's (c_2 ConstrainScope,
// e_2 HorizontalAnchorable.linkTo, o_2 a Dimension by symbol; its fields c/d/e/f/g come from b2),
// a(scope, other) centerHorizontallyTo(other) (the compiled static form),
// b(other) centerTo(other).
package app.util7

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

typealias c_2 = b2.c_2
typealias e_2 = b2.e_2

fun o_2(value: Any?, symbol: String): Dimension = b2.o_2(value, symbol)

/** centerHorizontallyTo(other): start and end to the other's. */
fun a(scope: ConstrainScope, other: ConstrainedLayoutReference) = scope.centerHorizontallyTo(other)

/** centerTo(other): all four edges to the other's. */
fun ConstrainScope.b(other: ConstrainedLayoutReference) = centerTo(other)
