// Stand-in for Compose foundation's internal LazySaveableStateHolder (androidx.compose.foundation.lazy.layout), as the
// lazy layouts' saveable-state provider makes it: t0.I(parentRegistry, restoredValues, holder) is its constructor
// (app.compose3.LambdaDispatcher kind 28, rememberSaveable's init with an empty map). It is a registry over the restored
// values (saveable while the parent registry allows it) and a state holder over the wrapped one that drops, on save,
// the states of the items that left the composition.
package t0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class LazySaveableHolder(
    private val wrappedRegistry: SaveableStateRegistry,
    private val wrappedHolder: SaveableStateHolder,
) : SaveableStateRegistry by wrappedRegistry, SaveableStateHolder {
    private val previouslyComposedKeys = mutableSetOf<Any>()

    override fun performSave(): Map<String, List<Any?>> {
        previouslyComposedKeys.forEach { wrappedHolder.removeState(it) }
        return wrappedRegistry.performSave()
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        wrappedHolder.SaveableStateProvider(key, content)
        DisposableEffect(key) {
            previouslyComposedKeys -= key
            onDispose { previouslyComposedKeys += key }
        }
    }

    override fun removeState(key: Any) = wrappedHolder.removeState(key)
}

fun I(
    parentRegistry: SaveableStateRegistry?,
    restoredValues: Map<String, List<Any?>>?,
    holder: SaveableStateHolder,
): LazySaveableHolder = LazySaveableHolder(
    SaveableStateRegistry(restoredValues) { parentRegistry?.canBeSaved(it) ?: true },
    holder,
)
