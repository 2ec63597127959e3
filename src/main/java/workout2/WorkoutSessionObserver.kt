package workout2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The player's watcher of the app going to the background for its bound workout session (WorkoutPlayViewModel's
 * sessionObserver; WorkoutSession.bind): the session counts as paused while the app is stopped, and coming back reports
 * the interruption (WorkoutSession.setPaused).
 */
class WorkoutSessionObserver : DefaultLifecycleObserver {
    var session: WorkoutSession? = null

    override fun onStop(owner: LifecycleOwner) {
        session?.setPaused(true)
    }

    override fun onStart(owner: LifecycleOwner) {
        session?.setPaused(false)
    }
}
