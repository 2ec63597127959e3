// Library names: the Compose runtime's node updater, LaunchedEffect, mutableStateOf and rememberUpdatedState in
// compiled form, under the runtime.RuntimeFunctions names that app.beatmap.CursorUtil's composables call.
package runtime

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

object RuntimeFunctions {
    @JvmStatic fun <T, V> setNodeProperty(composer: Composer, value: V, block: Function2<T, V, Unit>) = Effects.updateNode(composer, value, block)
    @JvmStatic fun launchEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = Effects.launchedEffect(composer, key, block)
    @JvmStatic fun mutableState(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
    @JvmStatic fun <T> rememberUpdated(value: T, composer: Composer): State<T> = composer.callComposable { rememberUpdatedState(value) }
}
