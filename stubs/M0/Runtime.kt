// Library names: short names of the Compose runtime (androidx.compose.runtime) that the app's
// compiled-form Compose code uses. Each points at the real runtime; b_2 hands on to the real
// functions and composables (see stubs/README.md).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package M0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

typealias u0_2 = ProvidedValue<*>
typealias q0_2 = CompositionLocalMap
typealias W_2 = Any
typealias H_2 = DisposableEffectResult

/** Composer.Companion: a is the empty slot marker, Composer.Empty. */
object m_2 {
    @JvmField val a: Any = Composer.Empty
}

/** Calls a library composable with the composer that compiled-form code hands in. */
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer.callComposable(block: @Composable () -> R): R =
    (block as (Composer, Int) -> R).invoke(this, 0)

/** Top-level runtime functions and composables under their short names. */
object b_2 {
    /** Updater.set: stores value in the node when it is new. */
    @JvmStatic
    fun <T, V> z(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        Updater<T>(composer).set(value) { block.invoke(this, it) }
    }

    @JvmStatic
    fun C(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun u(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @JvmStatic
    fun <T> n(flow: StateFlow<T>, composer: Composer): State<T> = composer.callComposable { flow.collectAsState() }

    @JvmStatic
    fun <T> j(value: T, composer: Composer): State<T> = composer.callComposable { rememberUpdatedState(value) }

    @JvmStatic
    fun <T> y(value: T, composer: Composer): State<T> = composer.callComposable { rememberUpdatedState(value) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(composer: Composer, key: Any?, block: Function2<*, *, *>) {
        val effect = block as suspend CoroutineScope.() -> Unit
        composer.callComposable { LaunchedEffect(key, effect) }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(key: Any?, effect: Function1<*, *>, composer: Composer) {
        val block = effect as DisposableEffectScope.() -> DisposableEffectResult
        composer.callComposable { DisposableEffect(key, block) }
    }

    @JvmStatic
    fun <T> w(map: CompositionLocalMap, local: CompositionLocal<T>): T = map[local]

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.callComposable { CompositionLocalProvider(value) { (content as (Composer, Int) -> Any?).invoke(currentComposerOf(), 0) } }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(values: Array<ProvidedValue<*>?>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val provided = values.filterNotNull().toTypedArray()
        composer.callComposable { CompositionLocalProvider(*provided) { (content as (Composer, Int) -> Any?).invoke(currentComposerOf(), 0) } }
    }

    @JvmStatic
    fun <T> q(calculation: Function0<T>): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> A(block: Function0<T>): Flow<T> = snapshotFlow(block)
}

@Composable
private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

/** h0_2(value) = mutableIntStateOf(value). */
fun h0_2(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

/** Stands in for a library entry that app.sorting.SortComparator kind 14 orders by b. */
class P_2(@JvmField val b: Int)

fun androidx.compose.runtime.FloatState.f(): Float = floatValue

/** g(value) sets a MutableFloatState's floatValue (app.database.dao.MultiCaseLambda kind 13). */
fun androidx.compose.runtime.FloatState.g(value: Float) {
    (this as androidx.compose.runtime.MutableFloatState).floatValue = value
}
