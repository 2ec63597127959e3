package e2

import android.os.Bundle

/** A Bundle's optional values (TestSolutionProvider's call extras): null when the key is absent or holds another type. */
object BundleUtils {
    @JvmStatic
    fun getDoubleOrNull(bundle: Bundle, key: String): Double? = (bundle.get(key) as? Number)?.toDouble()

    @JvmStatic
    fun getBooleanOrNull(bundle: Bundle, key: String): Boolean? = bundle.get(key) as? Boolean
}
