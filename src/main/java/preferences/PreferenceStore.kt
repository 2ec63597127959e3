package preferences

import model.TimedEntry

/**
 * The test-solution SDK's store of tracker entries (a registry component): each entry keeps its tracker id, code,
 * time and whether it is on. The bootstrap imports and prunes entries; a config answer saves them (TaskRunnable).
 */
interface PreferenceStore {
    fun insertAll(entries: List<TimedEntry>)

    fun getAll(): List<TimedEntry>

    fun deleteByIds(ids: List<String>)

    fun findEntry(id: String): TimedEntry?
}
