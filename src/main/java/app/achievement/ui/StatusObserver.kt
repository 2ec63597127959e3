/*
 * Reacts to one of three LiveData sources, chosen by pos, by rebuilding the view model's
 * achievement list and emitting it into allItems. Each branch casts value to the type it expects,
 * so a mismatched value throws ClassCastException.
 */
package app.achievement.ui

import account.LoginState
import achievement.Achievement
import achievement.AchievementManager
import achievement.VideoAchievementA
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import core.AppCore
import kotlinx.coroutines.launch

internal class StatusObserver(val vm: AchievementViewModel, val pos: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (pos) {
            0 -> {
                value as Achievement

                val viewModel = vm

                viewModel.viewModelScope.launch {
                    val list = AchievementViewModel.buildAchievementList(viewModel)
                    viewModel.allItems.emit(list)
                }
            }

            1 -> {
                val status = value as LoginState

                val achievementEvents = AchievementManager.achievementEvents

                // Only a change to NotLogin acts, and other login states neither unlock nor
                // rebuild. On NotLogin, the VideoAchievementA found with 1 is unlocked and tracked
                // once, and then the list is rebuilt so it shows up.
                if (status === LoginState.NotLogin) {
                    val find = AchievementManager.findAchievement(
                        VideoAchievementA::class,
                        1,
                    )

                    if (find != null && !AchievementManager.isUnlocked(find)) {
                        AppCore.trackEvent("achievement_badge_get")
                        AchievementManager.saveUnlock(find)
                    }

                    val viewModel2 = vm

                    viewModel2.viewModelScope.launch {
                        val list2 = AchievementViewModel.buildAchievementList(viewModel2)
                        viewModel2.allItems.emit(list2)
                    }
                }
            }

            else -> {
                // Premium changes also need a rebuild because buildAchievementList skips
                // VideoAchievementB for VIP users.
                value as Boolean

                val viewModel3 = vm

                viewModel3.viewModelScope.launch {
                    val list3 = AchievementViewModel.buildAchievementList(viewModel3)
                    viewModel3.allItems.emit(list3)
                }
            }
        }
    }
}
