// Library names: the Compose runtime's top-level functions and effects (androidx.compose.runtime)
// under the names that compiled-form Compose code imports from runtime (Effects, RuntimeHelpers);
// each hands on to the real function or effect with the composer that the caller gives.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package runtime

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

/** Updater.set: stores value in the node when it is new. */
internal fun <T, V> setNodeValue(composer: Composer, value: V, block: Function2<T, V, Unit>) {
    Updater<T>(composer).set(value) { block.invoke(this, it) }
}

internal fun launched(composer: Composer, keys: Array<out Any?>, block: Function2<*, *, *>) {
    val effect = block as suspend CoroutineScope.() -> Unit
    composer.callComposable { LaunchedEffect(*keys, block = effect) }
}

internal fun disposable(composer: Composer, key: Any?, effect: Function1<*, *>) {
    val block = effect as DisposableEffectScope.() -> DisposableEffectResult
    composer.callComposable { DisposableEffect(key, block) }
}

object Effects {
    @JvmStatic fun <T, V> updateNode(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun <T> derivedStateOf(calculation: Function0<T>): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = composer.callComposable { flow.collectAsState() }
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = launched(composer, arrayOf(key), block)
    @JvmStatic fun launchedEffect2(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) = launched(composer, arrayOf(key1, key2), block)
    @JvmStatic fun launchedEffect3(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) =
        launched(composer, arrayOf(key1, key2, key3), block)
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = disposable(composer, key, effect)
}

object RuntimeHelpers {
    @JvmStatic fun <T, V> updateNode(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
    @JvmStatic fun <T, V> setNode(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
    @JvmStatic fun <T, V> setProperty(composer: Composer, value: V, block: Function2<T, V, Unit>) = setNodeValue(composer, value, block)
    @JvmStatic fun sideEffect(effect: Function0<Unit>, composer: Composer) = composer.callComposable { SideEffect(effect) }
    @JvmStatic fun <T> derivedStateOf(calculation: Function0<T>): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
    @JvmStatic fun <T> stateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = composer.callComposable { flow.collectAsState() }
    @JvmStatic fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = launched(composer, arrayOf(key), block)
    @JvmStatic fun launchedEffectKeys(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) =
        launched(composer, arrayOf(key1, key2, key3), block)
    @JvmStatic fun createCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        createCompositionCoroutineScope(context, composer)
}
