package onboarding

/**
 * The guide's content loaded ahead (ai.plan.CoroutineTask kind 11 asks for it once the guide's app
 * object is set): holds how many of the guide's steps are to be ready before the guide shows.
 */
object GuideRepository {
    @Volatile
    var preloadCount = 0
        private set

    fun preload(count: Int) {
        if (count > preloadCount) preloadCount = count
    }
}
