// Library name: Compose's Size(width, height) from whole pixels, under measure.sizeOf.
package measure

import androidx.compose.ui.geometry.Size

fun sizeOf(width: Int, height: Int): Size = Size(width.toFloat(), height.toFloat())
