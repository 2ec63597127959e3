package app.workout.sync

import activity.template.ActivityTemplateJson
import app.mainthread.MainThreadHelper
import java.util.concurrent.Callable

/**
 * What the repository's flows read on each change. Kind 0 gives the workout scheme (asking for the
 * load once, as onSyncFinished allows); kind 1 the activity template (its load runs on the main thread while the
 * template flag allows).
 */
class ChangeReloader(
    private val repository: WorkoutRepository,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> {
            repository.onSyncFinished.run()
            repository.workoutScheme
        }
        else -> {
            // The template load observes the downloader's LiveData, which only the main thread may do.
            MainThreadHelper.handler.post(ConfigSyncTask(repository, 1))
            repository.activityTemplateCache[TEMPLATE_KEY] as ActivityTemplateJson?
        }
    }

    companion object {
        /** The activity template's entry in the repository's template cache. */
        const val TEMPLATE_KEY = "ActivityTemplate"
    }
}
