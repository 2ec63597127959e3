// Stand-ins for runtime-saveable's SaveableStateHolderImpl internals as account.login.ComposeLambda kind 17 (the per-key
// registration of SaveableStateProvider) reads them: the holder's live registries and saved states by key, and a
// registry holder (the key's child SaveableStateRegistry). The app itself uses the library's rememberSaveableStateHolder.
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

class ValueStateHolder {
    val registries: MutableMap<Any?, ValueState> = LinkedHashMap()
    val savedStates: MutableMap<Any?, Map<String, List<Any?>>> = LinkedHashMap()
}

class ValueState(val registry: SaveableStateRegistry)
