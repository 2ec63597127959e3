// Library name: Compose's Updater.set (androidx.compose.runtime.Updater) as compiled-form code calls it under
// runtime.NodeUpdater, with the composer first: update and set store the value in the current node when it is new.
package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    @JvmStatic fun <T, V> update(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)

    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
}
