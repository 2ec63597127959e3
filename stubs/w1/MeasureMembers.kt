// Library names: compose-ui layout members under the short names that compiled measure policies call: Density.q0 (a Dp
// value rounded to px, MeasureScope's and PlacementScope's roundToPx), Measurable.A (measure with packed constraints),
// Placeable a/b (width/height), PlacementScope.g (place at x, y, zIndex), k (place at x, y), q0 (the placing measure
// scope's roundToPx), Constraints.packed and p0 (MeasureScope.layout(width, height) with the
// placement block). Kotlin callers `import w1.*`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun Density.q0(dp: Float): Int = dp.dp.roundToPx()
fun Density.q0(dp: Int): Int = dp.dp.roundToPx()

fun Measurable.A(constraints: Long): Placeable = measure(Constraints(constraints))

val Placeable.a: Int get() = width
val Placeable.b: Int get() = height

fun Placeable.PlacementScope.g(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** PlacementScope.place(placeable, x, y) in its static compiled form (zIndex 0). */
fun k(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }

/** Constraints' packed value, as compiled measure policies take it. */
val Constraints.packed: Long get() = value

// The density of the measure scope whose placement block is running (placement runs synchronously inside layout's
// placement pass): the compiled placement blocks round their Dp offsets with it.
private val placementDensity = ThreadLocal<Density>()

fun Placeable.PlacementScope.q0(dp: Float): Int = placementDensity.get()!!.run { dp.dp.roundToPx() }

fun p0(scope: MeasureScope, width: Int, height: Int, placement: (Placeable.PlacementScope) -> Any?): MeasureResult =
    scope.layout(width, height) {
        val outer = placementDensity.get()
        placementDensity.set(scope)
        try {
            placement(this)
        } finally {
            placementDensity.set(outer)
        }
    }
