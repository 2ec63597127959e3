package data.merge

/**
 * Pairs the merged map with whether it still needs pushing.
 */
data class MergeResult(val needPush: Boolean, val mergedData: HashMap<*, *>)
