package effects

import androidx.compose.runtime.DisposableEffectResult
import handles.SelectionState

/**
 * What SwitchFunction1's disposable effects hand back (kinds 21/22): leaving the composition releases the
 * [target]'s selection (kind 8, a handles.SelectionState); kind 6's target (a HandleState) holds nothing to release.
 */
class IndexedDisposable(val target: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 8) (target as SelectionState).onRelease()
    }
}
