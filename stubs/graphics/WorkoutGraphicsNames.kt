// Library names: compose-ui graphics names in WorkoutComposables: TransformOrigins.Center (packed), Canvas,
// ImageBitmap.
package graphics

object TransformOrigins {
    @JvmField val Center: Long = androidx.compose.ui.graphics.TransformOrigin.Center.let {
        (it.pivotFractionX.toRawBits().toLong() shl 32) or (it.pivotFractionY.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
