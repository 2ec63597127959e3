package imagetransform

import android.graphics.Bitmap

/** A bitmap transformation with the key that an image cache stores its result under. */
interface BitmapTransform {
    fun transform(bitmap: Bitmap): Bitmap

    fun getCacheKey(): String
}
