// Stand-in for foundation's LazySaveableStateHolder (internal) as SwitchingFunction1's kinds 21/22 and
// disposables.SwitchingDisposable kind 12 use it: it is restored from the parent registry, the restored values and the
// wrapped holder (kind 22); listState holds the keys of items composed before and gone now: an item that comes back is
// taken out (invalidate), one that leaves is put in (add).
package itemstate

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class ItemStateHolder(
    val parentRegistry: SaveableStateRegistry?,
    val restored: Map<String, Any>?,
    val wrappedHolder: SaveableStateHolder,
) {
    val listState = ComposedKeys()

    class ComposedKeys {
        val keys = mutableSetOf<Any?>()
        fun invalidate(key: Any?) { keys -= key }
        fun add(key: Any?) { keys += key }
    }
}
