/*
 * Holds merged key-value data together with a needPush flag.
 */
package data.merge

data class MergeResult(val mergedData: HashMap<String, Any?>, val needPush: Boolean)
