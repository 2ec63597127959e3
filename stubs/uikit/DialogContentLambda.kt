// Stand-in for navigation-compose's DialogHost dialog content (internal): while shown, the entry is held in the
// transitioning list and its transition completes when it leaves; the destination's content draws inside the
// entry's owners (LocalOwnersProvider with the saveable state holder).
package uikit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import navcompose.completeTransition
import navcompose.dialogContent

class DialogContentLambda(
    val entry: NavBackStackEntry,
    val navigator: DialogNavigator,
    val stateHolder: SaveableStateHolder,
    val transitioning: MutableList<Any?>,
    val destination: DialogNavigator.Destination,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    private val content: @androidx.compose.runtime.Composable () -> Unit = {
        DisposableEffect(entry) {
            transitioning.add(entry)
            onDispose {
                navigator.completeTransition(entry)
                transitioning.remove(entry)
            }
        }
        entry.LocalOwnersProvider(stateHolder) {
            destination.dialogContent.invoke(entry, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
