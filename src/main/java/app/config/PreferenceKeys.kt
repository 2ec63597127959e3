package app.config

/**
 * The test-solution SDK's key names under which a config answer is stored (TaskRunnable kind 0): the time since the
 * server's stamp and the force flag, the session timestamp and the dynamic variables.
 */
interface PreferenceKeys {
    fun elapsedKey(): String

    fun flagKey(): String

    fun timestampKey(): String

    fun variablesKey(): String
}
