// Library name: Compose's text Shadow in compiled form: Shadow(blurRadius, defaults, color) with the offset left at zero.
package graphics

import androidx.compose.ui.geometry.Offset

@Suppress("UNUSED_PARAMETER")
fun Shadow(blurRadius: Float, defaults: Int, color: Long): androidx.compose.ui.graphics.Shadow =
    androidx.compose.ui.graphics.Shadow(unpacked(color), Offset.Zero, blurRadius)
