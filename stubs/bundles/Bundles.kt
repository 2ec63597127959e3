// Library name: bundles.Bundles.bundleOf is androidx.core's bundleOf (ProfileItemDelegate, account's MultiActionFunction,
// subscribe's ActivityAction).
package bundles

import android.os.Bundle

object Bundles {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The same under the name of (subscribe's app.billing3.ActivityAction: the debug subscribe page's styles). */
    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

/** Bundles under the name BundleFactory (app.dispatch2.ArgumentDispatcher kind 18: a renewal's value and currency). */
typealias BundleFactory = Bundles
