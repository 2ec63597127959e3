// Stand-in for androidx.activity's OnBackPressedDispatcher internals (its invoker field and its
// updateBackInvokedCallbackState; app.media.LifecycleEventHandler kind 2): hands on to the real dispatcher's public
// setOnBackInvokedDispatcher, which keeps the back callback registered while enabled callbacks exist.
package backhandling

import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedDispatcher

class BackDispatcher(val dispatcher: OnBackPressedDispatcher) {
    var invoker: OnBackInvokedDispatcher? = null

    val hasEnabledCallbacks: Boolean get() = dispatcher.hasEnabledCallbacks()

    fun updateCallbacks(enabled: Boolean) {
        invoker?.let { dispatcher.setOnBackInvokedDispatcher(it) }
    }
}
