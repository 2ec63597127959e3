package app.callbacks

/**
 * ChangeObserver kind 0: an Observer built around a function, as LiveData.observe(owner) { ... }
 * compiles; each value is handed to the function.
 */
typealias ErrorWrapper = (Any?) -> Unit

fun ErrorWrapper.update(value: Any?) {
    invoke(value)
}
