// Library name: Coil's DecodeUtils.computeSizeMultiplier as scaling.SizeMath.multiplier.
package scaling

object SizeMath {
    @JvmStatic fun multiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: coil.size.Scale): Double =
        coil.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
