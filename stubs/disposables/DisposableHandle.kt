// Stand-in for the onDispose results of library effects that R8 merged into one class, as account.login.ComposeLambda
// builds them: kind 2 is runtime-livedata's observeAsState (the observer comes off the LiveData), kind 9 a Media3
// player listener effect (the listener comes off the player). Kind 0 (the remote text cache's listener) waits for
// remotecache.TrackingLoader, which no file holds.
package disposables

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.common.Player

class DisposableHandle(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            2 -> (first as LiveData<Any?>).removeObserver(second as Observer<Any?>)
            9 -> (first as Player).removeListener(second as Player.Listener)
            else -> throw IllegalArgumentException("DisposableHandle kind $kind")
        }
    }
}
