// Library names: Compose units (androidx.compose.ui.unit) under the short names that compiled code uses:
// Constraints (packed: h maxWidth, g maxHeight, d hasBoundedWidth), b_2 the Constraints builders
// (h(minWidth, maxWidth, minHeight, maxHeight); b(minWidth, maxWidth, minHeight, mask), the set bits of mask
// leaving min sizes at 0 and max sizes unbounded), Density (e0 Dp to px), f_2 Dp (a its value; a(x, y)
// equality), i_2 the argument check (a throws IllegalArgumentException), m_2 LayoutDirection.
// Kotlin callers `import V1.*` for the members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

typealias f_2 = Dp
typealias m_2 = LayoutDirection

fun Constraints.Companion.h(constraints: Long): Int = Constraints(constraints).maxWidth
fun Constraints.Companion.g(constraints: Long): Int = Constraints(constraints).maxHeight
fun Constraints.Companion.d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

object b_2 {
    @JvmStatic fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    @JvmStatic fun b(minWidth: Int, maxWidth: Int, minHeight: Int, mask: Int): Long = Constraints(
        if (mask and 1 != 0) 0 else minWidth,
        if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight,
        Constraints.Infinity,
    ).value
}

/** Density.toPx of a Dp value. */
fun Density.e0(dp: Float): Float = dp.dp.toPx()
fun Density.e0(dp: Int): Float = dp.dp.toPx()

/** Density.toDp of a pixel value, as the Dp's Float. */
fun Density.U(px: Float): Float = px.toDp().value

val Dp.a: Float get() = value

fun Dp.Companion.a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

object i_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Density's density value (a()), Dp to a packed sp value (p), Constraints.minWidth of packed constraints (j). */
fun Density.a(): Float = density
fun Density.p(dp: Float): Long = dp.dp.toSp().packedValue
fun Constraints.Companion.j(constraints: Long): Int = Constraints(constraints).minWidth
