package template

import app.activitytemplate.ActivityTemplateState
import app.billing2.UserDataStore
import app.util4.UserInfoKey
import kotlin.collections.O_2

/**
 * The current activity template's workout progress (feature WorkoutDoneFragment marks a workout started from the template
 * done): the stored progress string that ActivityTemplateState reads, one comma-ended entry per done workout ("id1,id2,").
 */
object ActivityTemplateProgress {
    @JvmStatic
    fun markWorkoutDone(workoutId: String) {
        val name = ActivityTemplateState.getActivityName()
        // No active template, nothing to record.
        if (name.isEmpty()) return
        val progress = ActivityTemplateState.getWorkoutsProgress(name)
        if (progress.split(',').contains(workoutId)) return
        val key = UserInfoKey("activityTemplateWorkoutsProgress", 5)
        val stored = HashMap<Any?, Any?>(UserDataStore.getValue(key, O_2.c<String, Any?>(), Map::class.java) as Map<*, *>)
        stored[name] = "$progress$workoutId,"
        UserDataStore.putValue(key, stored)
        ActivityTemplateState.refresh()
    }
}
