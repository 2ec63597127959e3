package app.preload

/** Gets the preload's results, one per registered source, in the sources' order (PlanSuspendTask task 5). */
fun interface PreloadCallback {
    fun invoke(results: List<*>)
}

/** Runs when the preload failed or ran past its time limit (PlanSuspendTask task 6). */
fun interface PreloadFailureCallback {
    fun invoke()
}

/** The sources that a preload loads (PlanSuspendTask task 5 reads them in order). */
class PreloadRegistry {
    val sources = ArrayList<Any?>()

    companion object {
        @JvmField val instance = PreloadRegistry()
    }
}
