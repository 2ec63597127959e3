@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Library name: Compose's BlendModeColorFilter under the name graphics.BlendColorFilter; the constructor call takes the
// blend mode's value first, then the packed colour (ScreenContentLambda's tint: 5 = SrcIn).
package graphics

typealias BlendColorFilter = androidx.compose.ui.graphics.BlendModeColorFilter

fun BlendColorFilter(mode: Int, color: Long): BlendColorFilter =
    androidx.compose.ui.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.ui.graphics.BlendMode(mode))
