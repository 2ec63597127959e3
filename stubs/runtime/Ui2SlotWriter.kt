// Stand-in for the Compose runtime's SlotWriter (internal) as app.app.beatmap.CursorUtil.moveToGroup walks it: groups by
// index with their sizes, parents and node flags; the writer's current parent group.
package runtime

class SlotTableWriter(val groupSizes: IntArray, val groupParents: IntArray, val nodeGroups: Set<Int>) {
    var parent: Int = 0
    var currentGroup: Int = 0

    /** The end (exclusive) of the current parent group. */
    val currentGroupEnd: Int get() = parent + groupSizes[parent]

    fun skipToGroupEnd() {
        currentGroup = currentGroupEnd
    }

    fun isNode(group: Int): Boolean = group in nodeGroups

    fun endGroup() {
        currentGroup = currentGroupEnd
        parent = if (parent == 0) 0 else groupParents[parent]
    }
}
