// Library name: androidx.core's WindowCompat.setDecorFitsSystemWindows(window, fits) under the short name
// r6.i_2.z (app.window.MultiHolder's window style).
package r6

import android.view.Window
import androidx.core.view.WindowCompat

object i_2 {
    @JvmStatic fun z(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
