// Stand-in for androidx.core WindowCompat's private Api30Impl/Api35Impl.setDecorFitsSystemWindows: both hand on to Window.setDecorFitsSystemWindows.
package app.window

import android.view.Window

object DecorFitting {
    @JvmStatic
    fun applyApi35(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    @JvmStatic
    fun applyApi30(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }
}
