// Library names: Compose's ColorFilter under graphics.ColorFilterLambda, its platform filter (asAndroidColorFilter) as
// nativeColorFilter, and a Compose canvas's platform canvas (nativeCanvas) as toAndroidCanvas().
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas

typealias ColorFilterLambda = ColorFilter

val ColorFilter.nativeColorFilter: android.graphics.ColorFilter get() = asAndroidColorFilter()

fun Canvas.toAndroidCanvas(): android.graphics.Canvas = nativeCanvas
