// Library names: android.graphics.RectF to Compose's Rect (toComposeRect) and Rect.center in packed form (x float bits high, y low).
package graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect

object RectConversions {
    @JvmStatic fun toLayoutBounds(rect: RectF): Rect = rect.toComposeRect()
}

fun Rect.center(): Long = (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)
