// Library name: Compose Color under the name ColorBox (the boxed Color that compiled code makes of a
// packed value); its packed colours are graphics.Colors'.
package graphics

import androidx.compose.ui.graphics.Color

typealias ColorBox = Color

/** The Color (boxed) of a packed value. */
fun ColorBox(value: Long): Color = unpacked(value)
