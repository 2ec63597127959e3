package widget

import activity.template.ActivityTemplateJson
import app.workout.sync.ChangeReloader
import app.workout.sync.WorkoutRepository
import listener.LoadFinishListener

/**
 * Kind 15: the workout repository's template listener. A loaded template goes into the repository's
 * template cache and the template change is signalled (onTemplateChanged).
 */
class ProgressModifierLambda(
    private val target: Any,
    private val kind: Int,
) : LoadFinishListener {
    override fun onLoadFinished(template: ActivityTemplateJson?) {
        when (kind) {
            15 -> {
                val repository = target as WorkoutRepository
                if (template != null) {
                    repository.activityTemplateCache[ChangeReloader.TEMPLATE_KEY] = template
                } else {
                    repository.activityTemplateCache.remove(ChangeReloader.TEMPLATE_KEY)
                }
                repository.onTemplateChanged.run()
            }
        }
    }
}
