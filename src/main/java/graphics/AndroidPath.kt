/*
 * Wraps an android.graphics.Path, forwarding drawing calls and translating integer codes for
 * boolean operations and fill rules into platform enums. getBounds and addRoundRect reuse the
 * bounds field as one RectF, and addRoundRect reuses the radii array, so each is allocated once
 * and its stored values are overwritten on later calls.
 */
package graphics

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import geometry.bottomLeft
import geometry.bottomRight
import geometry.topLeft
import geometry.topRight

class AndroidPath(
    val path: Path
) {
    var bounds: RectF? = null
    var radii: FloatArray? = null
    var matrix: Matrix? = null

    fun close() {
        path.close()
    }

    /**
     * Recomputes exact bounds on each call and copies them into an immutable Compose Rect, so the
     * result is unaffected when the scratch RectF is reused later.
     */
    fun getBounds(): Rect {
        val bounds = this.bounds ?: RectF().also { this.bounds = it }
        path.computeBounds(bounds, true)
        return Rect(
            left = bounds.left,
            top = bounds.top,
            right = bounds.right,
            bottom = bounds.bottom
        )
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
    }

    fun moveTo(x: Float, y: Float) {
        path.moveTo(x, y)
    }

    fun combinePaths(path1: AndroidPath, path2: AndroidPath, operation: Int): Boolean {
        // Codes 0 to 4 select difference, intersect, union, xor and reverse difference; any other
        // code, such as 7 or -1, falls back to XOR.
        val op = when (operation) {
            0 -> Path.Op.DIFFERENCE
            1 -> Path.Op.INTERSECT
            2 -> Path.Op.UNION
            3 -> Path.Op.XOR
            4 -> Path.Op.REVERSE_DIFFERENCE
            else -> Path.Op.XOR
        }
        if (path1 !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val p1 = path1.path
        if (path2 !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val p2 = path2.path
        // Replaces this path's contents with the result of path1 combined with path2; the platform
        // returns false when the operation cannot be computed.
        return path.op(p1, p2, op)
    }

    fun reset() {
        path.reset()
    }

    fun setFillType(fillType: Int) {
        // Only code 1 selects even-odd; 0, 2 or any other value gives winding.
        val type = if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
        path.fillType = type
    }

    companion object {

        fun addRoundRect(
            androidPath: AndroidPath,
            roundRect: RoundRect
        ) {
            // Every rounded rectangle is added counter-clockwise.
            val direction = androidx.compose.ui.graphics.Path.Direction.CounterClockwise

            if (androidPath.bounds == null) {
                androidPath.bounds = RectF()
            }
            val bounds = androidPath.bounds!!

            val left = roundRect.left
            val bottomLeftRadius = roundRect.bottomLeft
            val bottomRightRadius = roundRect.bottomRight
            val topRightRadius = roundRect.topRight
            val topLeftRadius = roundRect.topLeft

            bounds.set(left, roundRect.top, roundRect.right, roundRect.bottom)

            if (androidPath.radii == null) {
                androidPath.radii = FloatArray(8)
            }
            // Filled in the platform order top-left, top-right, bottom-right, bottom-left, x
            // before y; for example a top-left corner packed with x 4 and y 2 yields radii[0] = 4f
            // and radii[1] = 2f.
            val radii = androidPath.radii!!

            // 每个圆角半径打包为 Long：高 32 位为 x，低 32 位为 y
            radii[0] = Float.fromBits((topLeftRadius shr 32).toInt())
            radii[1] = Float.fromBits((topLeftRadius and 0xffffffffL).toInt())
            radii[2] = Float.fromBits((topRightRadius shr 32).toInt())
            radii[3] = Float.fromBits((topRightRadius and 0xffffffffL).toInt())
            radii[4] = Float.fromBits((bottomRightRadius shr 32).toInt())
            radii[5] = Float.fromBits((bottomRightRadius and 0xffffffffL).toInt())
            radii[6] = Float.fromBits((bottomLeftRadius shr 32).toInt())
            radii[7] = Float.fromBits((bottomLeftRadius and 0xffffffffL).toInt())

            androidPath.path.addRoundRect(
                androidPath.bounds!!,
                androidPath.radii!!,
                PathFactory.toPathDirection(direction)
            )
        }
    }
}
