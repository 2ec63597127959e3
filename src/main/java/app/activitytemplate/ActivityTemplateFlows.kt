package app.activitytemplate

import androidx.lifecycle.LiveData

/**
 * The template state's streams as WorkoutScreenKt observes them: whether the current template is joined, and the
 * number of its workouts done (the list's current workout; -1 until joined).
 */
object ActivityTemplateFlows {
    @JvmStatic val joinedFlow: LiveData<Boolean> get() = ActivityTemplateState.joined
    @JvmStatic val selectedIndexFlow: LiveData<Int> get() = ActivityTemplateState.progressCount
}
