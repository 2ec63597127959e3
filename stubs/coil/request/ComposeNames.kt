// Library names: the Compose runtime under the renamed names that the app's compiled-form Compose
// code imports from coil.request (they are no Coil classes): Composer, MutableState, the runtime's
// top-level functions (ComposeRuntime) and Composer.Empty (ComposerDefaults, EmptyMarker,
// MutableStateHolder). Each points at or hands on to the real androidx.compose.runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.request

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Composer = androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
private fun <R> androidx.compose.runtime.Composer.callComposable(block: @Composable () -> R): R =
    (block as (androidx.compose.runtime.Composer, Int) -> R).invoke(this, 0)

/** Composer.Empty, the marker of a slot that holds nothing yet. */
object ComposerDefaults {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

object MutableStateHolder {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

/** Composer.Empty and the never-equal snapshot policy. */
object EmptyMarker {
    @JvmField val value: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val NEVER_EQUAL: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
    @JvmField val NEVER: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
    @JvmField val neverEqual: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

/** The runtime's top-level functions and effects, handed on to the real ones. */
object ComposeRuntime {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    @JvmStatic fun changedFlags(flags: Int): Int = updateChangedFlags(flags)
    @JvmStatic fun updateFlags(flags: Int): Int = updateChangedFlags(flags)
    @JvmStatic fun computeKey(flags: Int): Int = updateChangedFlags(flags)
    @JvmStatic fun adjustChangedFlags(flags: Int): Int = updateChangedFlags(flags)

    /** Updater.set: stores value in the node when it is new. */
    @JvmStatic fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value) { block.invoke(this, it) }
    }
    @JvmStatic fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: Function2<T, V, Unit>) = set(composer, value, block)
    @JvmStatic fun <T, V> updateNode(composer: androidx.compose.runtime.Composer, value: V, block: Function2<T, V, Unit>) = set(composer, value, block)
    @JvmStatic fun <T, V> applySetter(composer: androidx.compose.runtime.Composer, value: V, block: Function2<T, V, Unit>) = set(composer, value, block)

    @JvmStatic fun <T> derivedStateOf(calculation: Function0<T>): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
    @JvmStatic fun mutableStateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun stateOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun of(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: androidx.compose.runtime.Composer, key: Any?, block: Function2<*, *, *>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        composer.callComposable { LaunchedEffect(key, effect) }
    }

    /** LaunchedEffect(key1, key2, block) in compiled argument order. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key1: Any?, key2: Any?, block: Any, composer: androidx.compose.runtime.Composer) {
        val effect = block as suspend CoroutineScope.() -> Unit
        composer.callComposable { LaunchedEffect(key1, key2, effect) }
    }

    /** LaunchedEffect(key1, key2, key3, block) in compiled argument order. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffectWithKeys(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) {
        val effect = block as suspend CoroutineScope.() -> Unit
        composer.callComposable { LaunchedEffect(key1, key2, key3, effect) }
    }

    @JvmStatic
    fun sideEffect(effect: Function0<Unit>, composer: androidx.compose.runtime.Composer) {
        composer.callComposable { SideEffect(effect) }
    }

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> =
        composer.callComposable { flow.collectAsState() }

    @JvmStatic
    fun <T> collectStateFlow(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> = collectAsState(flow, composer)

    /** collectAsState(flow, initial, context) in compiled form: bit 1 of defaults leaves the context empty. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> collectAsState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): State<T> =
        composer.callComposable { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }

    @JvmStatic
    /** rememberUpdatedState(value), as the MutableState that it is (compiled callers hand it on as one). */
    fun <T> rememberState(value: T, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.MutableState<T> =
        composer.callComposable { androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value) }.apply { this.value = value } }

    @JvmStatic
    fun createCoroutineScope(context: CoroutineContext, composer: androidx.compose.runtime.Composer): CoroutineScope =
        createCompositionCoroutineScope(context, composer)

    /** derivedStateOf, CompositionLocalProvider(value, content) and DisposableEffect(key) under the names of
     * app.actions.ComposeLambda (kinds 0, 1 and 3), as M0.b_2 q, a and d. */
    @JvmStatic fun <T> derivedState(calculation: Function0<T>): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
    @JvmStatic fun provideValue(value: androidx.compose.runtime.ProvidedValue<*>, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        M0.b_2.a(value, content, composer, changed)
    @JvmStatic fun effect(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) = M0.b_2.d(key, effect, composer)
}
