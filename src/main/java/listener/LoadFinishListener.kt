package listener

import activity.template.ActivityTemplateJson

/** Told when the activity template's download source has loaded; WorkoutRepository hands its own in. */
interface LoadFinishListener {
    fun onLoadFinished(template: ActivityTemplateJson?)
}
