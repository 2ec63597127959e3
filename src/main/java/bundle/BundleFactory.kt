package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Navigation arguments from key-value pairs (the workout detail's start click). */
object BundleFactory {
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** (StepCollector kind 2 calls it through BundleBuilder.) */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
