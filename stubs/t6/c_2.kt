// Library names: AndroidX core's bundleOf under the short name t6.c_2.p that compiled code calls (CallbackDispatcher kind 12).
package t6

import android.os.Bundle
import androidx.core.os.bundleOf

object c_2 {
    @JvmStatic fun p(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
