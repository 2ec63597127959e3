package app.achievement

import androidx.lifecycle.MutableLiveData
import app.database.DatabaseAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan

/** A path's progress (its stored plan), reloaded when a workout of the path starts (WorkoutListFragment.refreshCurrentPath). */
object PathProgressManager {
    /** The last loaded path's plan; null when the path has none stored. */
    val currentPlan = MutableLiveData<RoomWSPlan?>()

    /** Reads [pathId]'s plan from the database off the main thread, posts it, then runs [onLoaded] when given. */
    fun loadPath(pathId: String, onLoaded: (() -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch {
            currentPlan.postValue(DatabaseAccess.findPlan(pathId))
            onLoaded?.invoke()
        }
    }
}
