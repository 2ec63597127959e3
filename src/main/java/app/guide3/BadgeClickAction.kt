/*
 * Wraps one of several click behaviours in a single no-argument function object. The integer kind
 * picks the behaviour, which is then applied to the untyped callback and payload. Kind 8 flips a
 * settings item through the fragment's view model. Kind 9 stores the callback in a mutable state
 * held as payload. Kind 10 logs a badge tap on the achievement page and handles it.
 */
package app.guide3

import life.enerjoy.justfit.R
import achievement.Achievement
import achievement.AchievementManager
import app.achievement.ui.AchievementRecord
import app.settings.SettingsFragment
import app.settings.SettingsItem
import app.settings.SettingsViewModel
import app.settings.viewModelDelegate
import app.startup.BaseApplication
import achievement.getChallengeTitle
import app.ui2.StringResources
import app.util8.AppHelpers
import core.AppCore
import androidx.compose.runtime.MutableState
import coil.request.StringFormatter
import com.google.firebase.crashlytics.core
import M0.setValue

class BadgeClickAction(
    @JvmField val kind: Int,
    @JvmField val callback: Any,
    @JvmField val payload: Any
) : () -> Unit {

    /**
     * Fixes the kind at 10, so the record becomes the payload and the handler is called with the
     * achievement only when it has been obtained.
     */
    constructor(record: AchievementRecord, handler: (Achievement) -> Unit) : this(
        kind = 10,
        callback = handler,
        payload = record
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Every cast here is unchecked, so a callback or payload of the wrong type for its kind
        // throws ClassCastException at invoke time, not at construction.
        when (kind) {
            8 -> {
                val fragment = callback as SettingsFragment
                val viewModel = fragment.viewModelDelegate.value as SettingsViewModel
                val item = payload as SettingsItem
                viewModel.setItemState(item.key, !item.checked, item.extra)
            }
            9 -> (payload as MutableState<Any?>).setValue(callback)
            10 -> {
                val record = payload as AchievementRecord
                val category = record.achievement.getChallengeTitle()
                val achievement = record.achievement

                val params = kotlin.collections.O_2.f(
                    "BadgeCategory" to category,
                    "BadgeName" to achievement.achievementId.toString(),
                    "BadgeStatus" to if (AchievementManager.obtainedValue(achievement) > 0L) "Got" else "NotGot"
                )

                val eventTag = "Profile_AchievementPage_Badge_Click"
                StringFormatter.logEvent(eventTag, "name", params, eventTag)
                AppHelpers.getCrashlytics().core.log("event: $eventTag")

                // An obtained value above zero counts as earned, which is the same test that chose
                // BadgeStatus above. For zero or less, a toast is shown instead of calling the
                // handler.
                if (AchievementManager.obtainedValue(achievement) > 0L) {
                    (callback as (Achievement) -> Unit)(achievement)
                    AppCore.trackEvent("profile_achievementpage_yesbadgeclick")
                } else {
                    AppCore.trackEvent("profile_achievementpage_nobadgeclick")
                    val app = BaseApplication.instance
                    StringResources.showToast(AppHelpers.getAppContext(), R.string.maj_already_submit_title)
                }
            }
            // Every other kind hands the payload to the callback
            else -> (callback as (Any?) -> Any?)(payload)
        }
    }
}
