// Library names: Compose's Color (androidx.compose.ui.graphics) under the name graphics.Color and the
// short name graphics.s that compiled code uses. A call with a packed Long (or an ARGB Int) is the
// Color of that value; s's members are packed colours: b Black, e LightGray (between Black and White in Color's order), f White, i Transparent, j Unspecified
// (`import graphics.<member>`); fromArgb is Color(argb Int).
package graphics


typealias Color = androidx.compose.ui.graphics.Color
typealias s = androidx.compose.ui.graphics.Color

fun Color(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())
fun s(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())
fun s(value: androidx.compose.ui.graphics.Color): androidx.compose.ui.graphics.Color = value

fun androidx.compose.ui.graphics.Color.Companion.fromArgb(argb: Int): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(argb)

val androidx.compose.ui.graphics.Color.Companion.b: Long get() = Black.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.e: Long get() = LightGray.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.f: Long get() = White.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.i: Long get() = Transparent.value.toLong()
val androidx.compose.ui.graphics.Color.Companion.j: Long get() = Unspecified.value.toLong()
