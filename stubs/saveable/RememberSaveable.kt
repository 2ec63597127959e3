// Library name: runtime-saveable's rememberSaveable(inputs, saver, key, init) in compiled form (composer, changed,
// default mask), as app.core.AppUtils.rememberCompositionHolder calls it: runs the real one with the given composer.
package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object RememberSaveable {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun rememberSaveable(inputs: Array<out Any?>, saver: Saver<Any?, out Any>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        var result: Any? = null
        val content: @Composable () -> Unit = { result = rememberSaveable(*inputs, saver = saver as Saver<Any, out Any>, init = init as () -> Any) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return result
    }
}
