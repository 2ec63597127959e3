// Library names: Offset's packed helpers (androidx.compose.ui.geometry.Offset) as Java callers name them,
// f1.a_2.b (equals) and f1.a_2.g (toString); Kotlin callers reach the same through the typealias f1.a_2.
@file:JvmName("a_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f1

import androidx.compose.ui.geometry.Offset

@JvmName("b")
fun offsetEquals(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

@JvmName("g")
fun offsetToString(packed: Long): String = Offset(packed).toString()
