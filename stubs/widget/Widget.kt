// Library name: androidx.core's bundleOf under the name widget.Widget.argumentsOf (MainFragment builds the
// auto-login dialog's arguments with it).
package widget

import android.os.Bundle
import androidx.core.os.bundleOf

object Widget {
    @JvmStatic fun argumentsOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
