// Library name: CameraX's transform helpers (androidx.camera.core.impl.utils.TransformUtils) under the names that
// app.camera.preview.PreviewTransform (PreviewView's preview transformation) calls.
package app.util3

import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size

object TransformUtils {
    /** is90or270: the rotation swaps width and height. */
    @JvmStatic
    fun isRotated90(rotationDegrees: Int): Boolean =
        androidx.camera.core.impl.utils.TransformUtils.is90or270(rotationDegrees)

    /** isAspectRatioMatchingWithRoundingError of an exact first size and a rounded second one. */
    @JvmStatic
    fun matchesAspect(size1: Size, isAccurate1: Boolean, size2: Size): Boolean =
        androidx.camera.core.impl.utils.TransformUtils.isAspectRatioMatchingWithRoundingError(size1, isAccurate1, size2, false)

    /** getRectToRect: maps [source] to [target], rotated by [rotationDegrees] and mirrored when asked. */
    @JvmStatic
    fun getRectMatrix(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix =
        androidx.camera.core.impl.utils.TransformUtils.getRectToRect(source, target, rotationDegrees, mirroring)
}
