package app.debug

import app.network5.WorkoutRepository
import app.network5.getInstance

/** The plan debug page's repository: the app's one WorkoutRepository (app.myplan.HttpCallFunction makes its plan calls on it). */
object MyPlanDebugActivity {
    @JvmField
    val repository: Lazy<WorkoutRepository> = lazy { WorkoutRepository.getInstance() }
}
