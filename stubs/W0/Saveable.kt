// Library names: Compose's saveable state (androidx.compose.runtime.saveable) under the short name W0.k_2:
// c(inputs, saver, init, composer, changed) = rememberSaveable(*inputs, saver = saver, init = init).
package W0

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object k_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int): Any? =
        composer.callComposable {
            rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any)
        }
}
