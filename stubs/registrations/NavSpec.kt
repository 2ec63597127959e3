// Stand-in for the onDispose result of runtime-saveable's SaveableStateProvider (account.login.ComposeLambda kind 17
// returns it): the key's registry state goes to the holder's saved states (none when empty) and the key leaves its
// live registries.
package registrations

import androidx.compose.runtime.DisposableEffectResult
import saveable.ValueState
import saveable.ValueStateHolder

class NavSpec(val holder: ValueStateHolder, val key: Any?, val entry: ValueState, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        val saved = entry.registry.performSave()
        if (saved.isEmpty()) holder.savedStates.remove(key) else holder.savedStates[key] = saved
        holder.registries.remove(key)
    }
}
