// Stands in for runtime-saveable's internal SaveableHolder (rememberSaveable's registration of one value under its key):
// the saver (a), registry (b), key (c), value (d) and inputs (e) that app.guide.ActionRunner's update kind rebinds, the
// registry entry (f), and d(), which registers the value's provider under the key.
package W0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

class b_2<T>(
    @JvmField var a: Saver<T, Any>?,
    @JvmField var b: SaveableStateRegistry?,
    @JvmField var c: String?,
    @JvmField var d: T?,
    @JvmField var e: Array<Any?>?,
) {
    @JvmField var f: SaveableStateRegistry.Entry? = null

    /** Registers the current value's provider with the registry under the key (none without a registry, key or saver). */
    @Suppress("UNCHECKED_CAST")
    fun d() {
        val registry = b ?: return
        val key = c ?: return
        val saver = a ?: return
        f = registry.registerProvider(key) {
            with(saver) { SaverScope { registry.canBeSaved(it) }.save(d as T) }
        }
    }
}

/** SaveableStateRegistry.Entry's unregister under its compiled name. */
fun SaveableStateRegistry.Entry.y() = unregister()
