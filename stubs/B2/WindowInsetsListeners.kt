// Library names: androidx.core's window-insets plumbing under the short names of the app's window style
// (app.window.InsetsPadder, MultiHolder): r_2 OnApplyWindowInsetsListener in compiled form (k = onApplyWindowInsets),
// M_2.l ViewCompat.setOnApplyWindowInsetsListener, U_2.h ViewCompat.onApplyWindowInsets (the view's own
// handling, as a listener hands insets on without calling itself again); s0_2 and its
// per-API kinds n0_2/p0_2/q0_2/r0_2 stand in for WindowInsetsCompat's BuilderImpl classes (package-private
// in androidx.core): c = setInsets(typeMask, insets), b = build, on the public WindowInsetsCompat.Builder.
package B2

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

interface r_2 {
    fun k(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat
}

object M_2 {
    @JvmStatic fun l(view: View, listener: r_2?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener?.let { l -> androidx.core.view.OnApplyWindowInsetsListener { v, i -> l.k(v, i) } })
}

object U_2 {
    @JvmStatic fun h(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
}

open class s0_2 {
    private val builder = WindowInsetsCompat.Builder()

    fun c(typeMask: Int, insets: Insets) {
        builder.setInsets(typeMask, insets)
    }

    fun b(): WindowInsetsCompat = builder.build()
}

class n0_2 : s0_2()
class p0_2 : s0_2()
class q0_2 : s0_2()
class r0_2 : s0_2()
