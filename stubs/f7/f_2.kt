// Library name: MPAndroidChart's Utils under a short name (the stand-in): c converts dp to pixels.
package f7

import com.github.mikephil.charting.utils.Utils

object f_2 {
    @JvmStatic fun c(dp: Float): Float = Utils.convertDpToPixel(dp)
}
