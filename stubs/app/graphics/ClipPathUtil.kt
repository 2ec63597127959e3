package app.graphics

import android.graphics.Path
import com.airbnb.lottie.utils.Utils

// Lottie's Utils.applyTrimPathIfNeeded (start and end as fractions, offset as a fraction of a turn).
object ClipPathUtil {
    @JvmField
    val instance = this

    @JvmStatic
    fun apply(path: Path, start: Float, end: Float, offset: Float) = Utils.applyTrimPathIfNeeded(path, start, end, offset)
}
