/*
 * Blurs a bitmap for an image-transform pipeline. It first draws the image, shrunk by the sampling
 * factor, onto a new bitmap. It then runs RenderScript's intrinsic blur over that smaller bitmap
 * and returns it, so the result keeps the reduced size. The cache key is built from radius and
 * sampling; equality and hashCode also include the context.
 */
package app.compose3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import imagetransform.BitmapTransform

internal class BlurTransformation(
    private val context: Context,
    private val radius: Float = 25f,
    private val sampling: Float = 3f,
) : BitmapTransform {
    private val key = "${BlurTransformation::class.java.name}-$radius-$sampling"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        // The intrinsic blur caps its radius at 25, so larger or negative values fail here, when
        // the object is built, with IllegalArgumentException.
        require(radius in 0f..25f) { "radius must be in [0, 25]." }
    }

    override fun transform(bitmap: Bitmap): Bitmap {
        // Example: a 900x600 bitmap with sampling 3 gives a 300x200 buffer; toInt drops any
        // fraction.
        val scaledWidth = (bitmap.width / sampling).toInt()
        val scaledHeight = (bitmap.height / sampling).toInt()
        val config = bitmap.config

        // A bitmap with no config falls back to ARGB_8888.
        val scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        val scale = 1 / sampling
        // Scaling the canvas by 1/sampling draws the whole source into the smaller buffer, and the
        // paint's filter flag smooths the downscale.
        canvas.scale(scale, scale)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        val rs = RenderScript.create(context)
        var input: android.renderscript.Allocation? = null
        var output: android.renderscript.Allocation? = null
        var intrinsicBlur: ScriptIntrinsicBlur? = null

        try {
            input = android.renderscript.Allocation.createFromBitmap(
                rs, scaledBitmap,
                android.renderscript.Allocation.MipmapControl.MIPMAP_NONE,
                android.renderscript.Allocation.USAGE_SCRIPT
            )
            output = android.renderscript.Allocation.createTyped(rs, input.type)
            intrinsicBlur = ScriptIntrinsicBlur.create(rs, android.renderscript.Element.U8_4(rs))

            intrinsicBlur.apply {
                setRadius(radius)
                setInput(input)
                forEach(output)
            }
            // The blurred pixels overwrite scaledBitmap in place, so that same bitmap is returned.
            output.copyTo(scaledBitmap)
        } finally {
            // Every RenderScript object is released even if the blur throws; the safe calls cover
            // a failure partway through setup.
            rs.destroy()
            input?.destroy()
            output?.destroy()
            intrinsicBlur?.destroy()
        }

        return scaledBitmap
    }

    override fun getCacheKey(): String = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurTransformation) return false
        return context == other.context && radius == other.radius && sampling == other.sampling
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + sampling.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlurTransformation(context=$context, radius=$radius, sampling=$sampling)"
    }
}
