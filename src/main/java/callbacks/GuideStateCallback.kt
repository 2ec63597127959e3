package callbacks

import app.activitytemplate.ActivityTemplateState

/**
 * The activity template's guide-state observer (ActivityTemplateFragment observes ActivityTemplateState.isGuideShown
 * with kind 8 while the guide is unseen): once the guide is shown, the template's stored flag says so too, as
 * MainFragment's guide check (TextActionCoroutine 11) reads both.
 */
class GuideStateCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) {
            ActivityTemplateState.getPrefs().putBoolean("isGuideDialogShown_" + ActivityTemplateState.getActivityName(), true)
        }
    }
}
