package storage

/**
 * A store of named config values; [kind] tells which store it is (1: the test-solution value
 * provider's defaults).
 */
class Storage(val kind: Int) {
    private val values = LinkedHashMap<String, Any?>()

    /** Stores value under key; like SharedPrefs's putInt, the value comes first. */
    fun put(value: Any?, key: String) {
        values[key] = value
    }

    /** The session edit's name for put. */
    fun write(value: Any?, key: String) = put(value, key)

    /** The SDK's value writer's name for put (SessionController, ModuleRegistry: the session's clock store). */
    fun putValue(value: Any?, key: String) = put(value, key)
}
