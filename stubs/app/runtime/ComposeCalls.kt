// Library names: Updater.set and LaunchedEffect in compiled form (ComposeCalls) and Composer.Empty (EmptySlot.VALUE), as
// app.screens.MultiLambda's item content calls them; each hands on to runtime.Effects.
package app.runtime

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

object ComposeCalls {
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = runtime.Effects.updateNode(composer, value, block)
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) =
        runtime.Effects.launchedEffect(composer, key, block as Function2<*, *, *>)
}

object EmptySlot {
    @JvmField val VALUE: Any? = Composer.Empty
}
