package dispose

import androidx.compose.runtime.DisposableEffectResult
import scroll.ScrollItemListener
import scroll.ScrollTracker

/** A DisposableEffect's end, by kind: 3 unregisters MultiActionFunction kind 5's scroll listener from its tracker. */
class DisposeAction(private val kind: Int, private val owner: Any?, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (owner as ScrollTracker).host.itemListeners.unregister(target as ScrollItemListener)
            else -> throw IllegalStateException("DisposeAction kind $kind")
        }
    }
}
