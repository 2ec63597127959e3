// Stands in for navigation-compose's DialogHost effect of one dialog entry, as MainLambda kind 10 returns it
// (ValueEffect(navigator, entry, backStack, 3)): disposing it takes the entry off the shown dialogs' back stack.
// The navigator's transition bookkeeping (DialogNavigator.onTransitionComplete) is internal to the library.
package app.recommend

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList

class ValueEffect(
    val navigator: Any?,
    val entry: Any?,
    private val backStack: SnapshotStateList<Any?>,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        backStack.remove(entry)
    }
}
