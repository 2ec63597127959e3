// Library names: ViewCompat.getWindowInsetsController(view) under the name InsetsUtils.findController; the
// controller's implementation (delegate) and its hide of the IME (WindowInsetsControllerCompat.hide(ime())).
package app.animation

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object InsetsUtils {
    @Suppress("DEPRECATION")
    @JvmStatic fun findController(view: View): WindowInsetsControllerCompat? = ViewCompat.getWindowInsetsController(view)
}

val WindowInsetsControllerCompat.delegate: WindowInsetsControllerCompat get() = this

fun WindowInsetsControllerCompat.hideIme() = hide(WindowInsetsCompat.Type.ime())
