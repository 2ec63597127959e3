// Library name: Compose's Rect(offset, size) under geometry.RectFactory, both given packed (x/width bits high,
// y/height bits low), as MainLambda kind 6 builds its clip rect.
package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object RectFactory {
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Rect = Rect(
        Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())),
        Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
    )
}
