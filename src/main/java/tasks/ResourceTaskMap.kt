package tasks

/**
 * A live view over a map (ReviewViewModel's resourceTasks: action key -> saved exercise), built as
 * ResourceTaskMap(map, kind); kind 2 is the view of the map's values (what iteration and size give).
 */
class ResourceTaskMap(val map: Map<*, *>, val kind: Int) : AbstractCollection<Any?>() {
    override val size: Int get() = map.size

    override fun iterator(): Iterator<Any?> = map.values.iterator()
}
