package linkstrategies

/** A way to open a link; the link router keeps one strategy per key. */
interface LinkStrategy {
    fun key(): String
}
