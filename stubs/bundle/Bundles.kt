// Library name: androidx.core's bundleOf under the renamed package bundle.
package bundle

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
