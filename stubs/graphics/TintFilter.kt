// Library name: ColorFilter.tint (androidx.compose.ui.graphics) in compiled argument order: the blend
// mode's value first (5 = SrcIn), then the colour (packed or a Color); hands on to g1.l_2.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

fun TintFilter(blendMode: Int, color: Long): ColorFilter = g1.l_2(blendMode, color)
fun TintFilter(blendMode: Int, color: Color): ColorFilter = g1.l_2(blendMode, color.value.toLong())

/** The filter's type: ColorFilter. */
typealias TintFilter = ColorFilter

/** TintFilter under the name TintColorFilter(blendMode, colour). */
fun TintColorFilter(blendMode: Int, color: Long): ColorFilter = TintFilter(blendMode, color)
