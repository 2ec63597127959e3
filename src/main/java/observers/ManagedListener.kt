package observers

/** A registered module that drops what it holds in memory when the user's data is cleared. */
interface ManagedListener<T> {
    fun onClear()
}
