package app.form2

/**
 * The dynamic variables of a config answer (the fetched session state's values) with the user identity that they
 * belong to; TaskRunnable kind 0 saves them in the session store.
 */
class DynamicVarsReader(@JvmField val values: Map<String, Any?>) {
    @JvmField var userInfo: Any? = null
}

/** What a fetch snapshot hands on as its variables: all of its values by name. */
interface VariableSource {
    fun getAll(): Map<String, Any?>
}
