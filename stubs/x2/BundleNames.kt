// Library names: core's BundleApi21 helpers under the short name x2.a_2: a putSize, b putSizeF.
package x2

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object a_2 {
    @JvmStatic fun a(bundle: Bundle, key: String?, value: Size?) = bundle.putSize(key, value)

    @JvmStatic fun b(bundle: Bundle, key: String?, value: SizeF?) = bundle.putSizeF(key, value)
}
