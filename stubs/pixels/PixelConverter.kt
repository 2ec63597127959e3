// Stand-in for constraintlayout-compose's dp-to-pixel converter of its ConstraintSet parser (CorePixelDp, internal): dp times density.
package pixels

class PixelConverter(val density: Float) {
    fun toPixels(dp: Float): Float = dp * density
}
