// Library name: core-ktx's androidx.core.os.bundleOf under bundles.BundleUtils (bundleOf with the pairs spread or as an array; toBundle, fromPairs).
package bundles

import android.os.Bundle

object BundleUtils {
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic @JvmName("bundleOfArray")
    fun bundleOf(pairs: Array<out Pair<String, Any?>>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic fun fromPairs(pairs: Array<out Pair<String, Any?>>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic fun toBundle(pairs: Array<out Pair<String, Any?>>): Bundle = androidx.core.os.bundleOf(*pairs)
}
