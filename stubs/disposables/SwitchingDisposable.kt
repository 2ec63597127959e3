// Stand-in for the onDispose results of library effects that R8 merged into one class, as SwitchingFunction1 builds them:
// kind 10 is WindowInsetsHolder's (layout.ThemeCache, view): the last of its users takes its listeners off the view;
// kind 12 is LazySaveableStateHolder's (itemstate.ItemStateHolder, key): the item's key goes back among those composed before.
package disposables

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat
import itemstate.ItemStateHolder
import layout.ThemeCache

class SwitchingDisposable(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            10 -> {
                val holder = first as ThemeCache
                val view = second as View
                holder.refCount--
                if (holder.refCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.listener)
                }
            }
            12 -> (first as ItemStateHolder).listState.add(second)
            else -> throw IllegalArgumentException("SwitchingDisposable kind $kind")
        }
    }
}
