package localdb

import app.callbacks2.TaskHandler
import data.merge.MergeResult

/**
 * A user-data module whose rows live in the app database (UserDataStore.listeners.secondary):
 * kind 0 the exercise statistics, any other kind the weights. Its data travels as one "content"
 * list of rows ("1" the day, then the values); UserInfoSync reads and replaces the rows itself.
 */
class RemoteModule(val kind: Int) : TaskHandler {
    override fun getTitle(): String = if (kind == 0) "ExerciseStatistical" else "UserWeightData"

    /**
     * The union of both lists; a local row wins over a server row of the same day. The result
     * must be pushed when it holds a row that the server's list lacks.
     */
    override fun buildResult(localData: HashMap<String, Any?>, serverData: HashMap<String, Any?>): MergeResult {
        val merged = LinkedHashMap<String, Any?>()
        for (row in rowsOf(serverData)) merged[dayOf(row)] = row
        for (row in rowsOf(localData)) merged[dayOf(row)] = row
        val rows = ArrayList(merged.values)
        return MergeResult(hashMapOf("content" to rows), rows != rowsOf(serverData))
    }

    /** Nothing is kept beside the rows, which UserInfoSync writes. */
    override fun submit(serverData: HashMap<String, Any?>) {}

    /** Called before the module's rows are replaced by the merged ones; the rows hold all there is. */
    fun prepare() {}

    private fun rowsOf(data: HashMap<String, Any?>): List<Any?> = data["content"] as? List<Any?> ?: emptyList()

    private fun dayOf(row: Any?): String = ((row as? Map<*, *>)?.get("1")).toString()
}
