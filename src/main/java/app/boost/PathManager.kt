package app.boost

/** The path the user is on, as the workout list reads it (WorkoutListFragment.refreshCurrentPath). */
object PathManager {
    class CurrentPath(val pathId: String)

    /** BoostManager's default path (the saved one while valid); null when there is none. */
    fun currentPath(): CurrentPath? = BoostManager.selectDefaultPath()?.let { CurrentPath(it.path) }
}
