// Stand-ins for library internals merged into app.tasks.TaskDispatcher kinds 11 and 12: the storage keys of the config snapshot, the token, the active-since time and the user state.
package app.keys

interface KeyProvider {
    fun configKey(): String
    fun tokenKey(): String
}

interface PreferenceKeys {
    fun activeSinceKey(): String
    fun userStateKey(): String
}
