// Library name: Compose's IntSize under the short name V1.l_2 (a = its packed Long: width high, height low).
package V1

import androidx.compose.ui.unit.IntSize

typealias l_2 = IntSize

val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

/** IntSize equality on packed values (V1.l_2.a(first, second)). */
fun IntSize.Companion.a(first: Long, second: Long): Boolean = first == second
