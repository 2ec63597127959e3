package banner

/** Holds a banner that its [source] loads; ai.plan.CoroutineTask kind 7 runs load(). */
class BannerLoader(private val source: suspend () -> Any?) {
    var banner: Any? = null
        private set

    suspend fun load() {
        banner = source()
    }
}
