// Library name: bundles.Bundles.bundleOf is androidx.core's bundleOf (ProfileItemDelegate, account's MultiActionFunction,
// subscribe's ActivityAction).
package bundles

import android.os.Bundle

object Bundles {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
