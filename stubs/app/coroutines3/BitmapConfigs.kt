// Stands in for Coil's internal utilities object (coil.util), which app.image.UriCacheKeyGenerator's compiled code loads
// before it reads the configuration's night-mode bits; configs is the set of bitmap configs that Coil's transformations
// accept (app.review3.ReviewActionProvider loads it before making the disk cache's folder).
package app.coroutines3

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmField
    val configs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
