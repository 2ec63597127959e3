// Library name: ViewBindings.findChildViewById (androidx.viewbinding) as the generated bindings call it, findChildView.
package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById<View>(view, id)
}
