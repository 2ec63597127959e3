package app.home

/**
 * A list item that tells a list differ whether another item is the same item, whether its content
 * is the same, and what changed.
 */
interface DiffItem {
    fun isSameKind(item: Any?): Boolean

    fun isSameContent(item: Any?): Boolean

    fun getChangePayload(item: DiffItem?): Any?
}
