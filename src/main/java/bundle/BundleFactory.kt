package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Navigation arguments from key-value pairs (the workout detail's start click). */
object BundleFactory {
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
