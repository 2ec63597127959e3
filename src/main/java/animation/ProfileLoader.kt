package animation

/**
 * A load that is started as its own task (ai.plan.CoroutineTask kind 25 runs [load] with it): holds the
 * suspend step that loads, and whether it has finished.
 */
class ProfileLoader(private val step: suspend () -> Unit) {
    @Volatile
    var loaded = false
        private set

    companion object {
        /** Runs the loader's step once; later calls return at once. */
        suspend fun load(loader: ProfileLoader) {
            if (loader.loaded) return
            loader.step()
            loader.loaded = true
        }
    }
}
