// Library names: the Path, Shape, Outline and DrawTransform members that foundation's border drawing (CallbackDispatcher
// kind 23) uses under short names (`import g1.*`): Path a = its Android path, b = the RectF that AndroidPath keeps for
// addRect (private in the library: kept here beside each path), c() bounds, f(path1, path2, op) op, g() reset;
// Shape.a(size, layoutDirection, density) createOutline (size packed); Outline.Rounded.e its RoundRect;
// DrawTransform P translate, M scale about a packed pivot.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap

val Path.a: android.graphics.Path get() = asAndroidPath()

private val pathRects = WeakHashMap<Path, RectF>()

var Path.b: RectF?
    get() = synchronized(pathRects) { pathRects[this] }
    set(value) { synchronized(pathRects) { if (value == null) pathRects.remove(this) else pathRects[this] = value } }

fun Path.c(): Rect = getBounds()

/** op(path1, path2, operation): 0 Difference, 1 Intersect, 2 Union, 3 Xor, 4 ReverseDifference. */
fun Path.f(path1: Path, path2: Path, operation: Int): Boolean = op(
    path1, path2,
    when (operation) {
        1 -> PathOperation.Intersect
        2 -> PathOperation.Union
        3 -> PathOperation.Xor
        4 -> PathOperation.ReverseDifference
        else -> PathOperation.Difference
    },
)

fun Path.g() = reset()

fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)

val Outline.Rounded.e: RoundRect get() = roundRect

fun DrawTransform.P(left: Float, top: Float) = translate(left, top)

fun DrawTransform.M(scaleX: Float, scaleY: Float, pivot: Long) =
    scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))

/** A solid brush's colour (packed): the border's tint when it is drawn through an alpha bitmap. */
val androidx.compose.ui.graphics.Brush.a: Long get() = (this as androidx.compose.ui.graphics.SolidColor).value.value.toLong()
