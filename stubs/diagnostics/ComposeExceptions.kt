// Stands in for Compose runtime's cause walk (the exception, its causes and their suppressed exceptions) as
// app.core.AppUtils.logDiagnostics calls it through INSTANCE.
package diagnostics

class ComposeExceptions private constructor() {
    /** [error], its causes and every suppressed exception along the chain, each once. */
    fun collectCauses(error: Throwable): List<Throwable> {
        val seen = LinkedHashSet<Throwable>()
        val pending = ArrayDeque<Throwable>()
        pending.add(error)
        while (pending.isNotEmpty()) {
            val next = pending.removeFirst()
            if (!seen.add(next)) continue
            next.cause?.let { pending.add(it) }
            pending.addAll(next.suppressed)
        }
        return seen.toList()
    }

    companion object {
        @JvmField
        val INSTANCE = ComposeExceptions()
    }
}
