// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 11: values stored by key.
package app.persist

class KeyValueStore {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun put(value: Any?, key: String) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun get(key: String): Any? = values[key]
}
