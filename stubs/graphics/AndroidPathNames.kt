// Stands in for Compose AndroidPath internals that inlined addRect/addOval code reads: internalPath (path), the private
// mRect scratch rect (rect, kept per path), setFillType(1 even-odd, else non-zero).
package graphics

import android.graphics.RectF
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.PathFillType
import java.util.WeakHashMap

val AndroidPath.path: android.graphics.Path get() = internalPath

private val rects = WeakHashMap<AndroidPath, RectF>()

var AndroidPath.rect: RectF?
    get() = rects[this]
    set(value) { rects[this] = value }

fun AndroidPath.setFillType(type: Int) {
    fillType = if (type == 1) PathFillType.EvenOdd else PathFillType.NonZero
}
