package util.concurrent

/** Names of the background threads that [ExecutorSupplier] starts. */
object BeatMapUtils_H {
    const val executorThreadPrefix = "app-bg-"
    const val handlerThreadName = "app-handler"

    /** The shared executor, made on first use. */
    val lazyValue: Lazy<Any?> = lazy { ExecutorSupplier.executorSupplier.invoke() }
}
