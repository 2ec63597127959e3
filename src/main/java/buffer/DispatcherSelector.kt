package buffer

/** A growable buffer of primitives: its [size], room for more, and a trimmed copy of its contents. */
internal abstract class DispatcherSelector {
    abstract var size: Int
    abstract fun exportArray(): Any
    abstract fun ensureCapacity(capacity: Int)
}
