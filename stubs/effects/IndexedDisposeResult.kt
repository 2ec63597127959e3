// Stand-in for a DisposableEffect's result (app.dispatch.DispatchFunction kinds 12, 13): disposing unregisters the
// component callbacks from the application context they were registered on.
package effects

import android.content.ComponentCallbacks
import android.content.Context

class IndexedDisposeResult(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val callbacks: ComponentCallbacks) {
    fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
