package cache

/**
 * Holds cached entries until cleaned: clean() drops them all (ai.plan.CoroutineTask kind 8 cleans after 400 ms;
 * app.db.query.DispatchFunction kind 6 through the static form).
 */
class CacheCleaner {
    val entries: MutableMap<Any?, Any?> = LinkedHashMap()

    fun clean() {
        entries.clear()
    }

    companion object {
        @JvmStatic
        fun clean(cleaner: CacheCleaner) = cleaner.clean()
    }
}
