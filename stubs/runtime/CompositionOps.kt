// Library names: the Compose runtime's Composer, Composer.Empty, State/IntState and top-level
// functions under the names that app.activitytemplate's compiled-form Compose code imports from
// runtime (CompositionDefaults, CompositionOps, IntValueHolder; app.workout2's
// Updaters);
// each hands on to the real one with the composer that the caller gives.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package runtime

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.IntState

typealias IntValueHolder = androidx.compose.runtime.IntState

/** IntState.intValue. */
fun IntState.readInt(): Int = intValue

object CompositionDefaults {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

object CompositionOps {
    @JvmStatic fun <T, V> applySet(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
    @JvmStatic fun <T> collectAsValue(flow: StateFlow<T>, composer: Composer): State<T> = composer.callComposable { flow.collectAsState() }
    @JvmStatic fun launchEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = launched(composer, arrayOf(key), block)
    @JvmStatic fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(context, composer)
    @JvmStatic fun <T> mutableValueOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}

object Updaters {
    @JvmStatic fun <T, V> update(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
    @JvmStatic fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
}
