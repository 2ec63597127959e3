package app.util9

import android.os.Bundle

/** app.util9's helpers under their short name: C = AppUtils.hasBundleKey (MissingBundleKey). */
object c_2 {
    @JvmStatic
    fun C(bundle: Bundle, key: String): Boolean = AppUtils.hasBundleKey(bundle, key)
}
