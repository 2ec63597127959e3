// Library name: Compose's Updater.set (androidx.compose.runtime.Updater) as compiled-form code calls it,
// with the composer first.
package runtime

import androidx.compose.runtime.Composer

object Updater {
    /** Applies [block] to the current node with [value] when the value is new. */
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
}
