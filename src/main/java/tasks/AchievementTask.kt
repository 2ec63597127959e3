package tasks

import app.activitytemplate.ActivityTemplateFragment2
import app.activitytemplate.ActivityTemplateState
import app.dialog.BaseDialogFragment

/**
 * What a page runs once no achievement dialog waits (AchievementManager.flushQueue): kind 12, the activity template
 * page, shows the template's guide dialog unless it was shown before (its stored flag, or isGuideShown), and marks it
 * shown (nothing else sets isGuideShown, which the page observes).
 */
class AchievementTask(private val kind: Int) : () -> Unit {
    override fun invoke() {
        val stored = ActivityTemplateState.getPrefs().getBoolean("isGuideDialogShown_" + ActivityTemplateState.getActivityName(), false)
        if (stored || ActivityTemplateState.isGuideShown.value == true) return
        BaseDialogFragment.showDialog(ActivityTemplateFragment2())
        ActivityTemplateState.isGuideShown.value = true
    }
}
