// Library names: the Compose runtime's top-level functions and effects (androidx.compose.runtime)
// under the name that compiled-form Compose code imports from app.runtime; each hands on to the
// real one with the composer that the caller gives.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

object Effects {
    @JvmStatic fun <T, V> update(composer: Composer, value: V, block: Function2<T, V, Unit>) = runtime.Effects.updateNode(composer, value, block)
    @JvmStatic fun launch(composer: Composer, key: Any?, block: Function2<*, *, *>) = runtime.Effects.launchedEffect(composer, key, block)
    @JvmStatic fun <T> mutableState(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = runtime.Effects.collectAsState(flow, composer)
    @JvmStatic fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope = createCompositionCoroutineScope(context, composer)
    @JvmStatic fun disposable(key: Any?, effect: Function1<*, *>, composer: Composer) = runtime.Effects.disposableEffect(key, effect, composer)
}
