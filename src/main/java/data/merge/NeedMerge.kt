/*
 * A MergeState case carrying server key-value data and a nullable serverDataTime.
 */
package data.merge

data class NeedMerge(val serverData: HashMap<String, Any?>, val serverDataTime: Long?) : MergeState()
