package values

/** Kotlin's Lazy under the name app.dispatch4.TaskDispatcher reads a lazy flag by. */
typealias LazyValue<T> = Lazy<T>
