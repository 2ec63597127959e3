/*
 * Exposes achievement rows as a StateFlow and rebuilds them whenever achievements, the login state
 * or premium status change. Each of the three StatusObserver instances is registered with
 * observeForever in init and removed in onCleared, because forever observers are not tied to a
 * lifecycle. A rebuild runs buildAchievementList in viewModelScope and emits the result into
 * allItems.
 */
package app.achievement.ui

import account.AccountManager
import achievement.AchievementManager
import achievement.PendingAchievement
import achievement.VideoAchievementB
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.descriptor.SwitchLambda
import app.form2.buildAchievementMap
import app.main.ui.PremiumState
import comparators.SwitchComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class AchievementViewModel() : ViewModel() {
    val allItems: MutableStateFlow<List<Any?>> =
        MutableStateFlow(emptyList())
    /**
     * items is the same flow object as allItems, so anything emitted to allItems also shows up on
     * items.
     */
    val items: MutableStateFlow<List<Any?>> = allItems
    /**
     * The second argument picks the branch in StatusObserver.onChanged: 0 for achievement events,
     * 1 for login status, and anything else for premium status.
     */
    private val statusListener = StatusObserver(this, 0)
    private val loginListener = StatusObserver(this, 1)
    private val syncListener = StatusObserver(this, 2)

    init {
        val achievementEvents = AchievementManager.achievementEvents
        val statusListener = statusListener
        achievementEvents.observeForever(statusListener)
        val loginListener = loginListener
        AccountManager.loginStatus.observeForever(loginListener)

        viewModelScope.launch {
            val list = buildAchievementList(this@AchievementViewModel)
            allItems.emit(list)
        }

        PremiumState.vipLiveData.observeForever(syncListener)
    }

    override fun onCleared() {
        val achievementEvents = AchievementManager.achievementEvents
        val statusListener = statusListener
        achievementEvents.removeObserver(statusListener)
        val loginListener = loginListener
        AccountManager.loginStatus.removeObserver(loginListener)
        PremiumState.vipLiveData.removeObserver(syncListener)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun buildAchievementList(viewModel: AchievementViewModel): List<Any?> {
            val list = ArrayList<PendingAchievement>()
            val achievementMap = buildAchievementMap()

            for (group in achievementMap.values) {
                for (item in group) {

                    // VIP users do not get this kind of achievement
                    if (PremiumState.isVip()) {
                        if (item is VideoAchievementB) {
                            continue
                        }
                    }

                    // Each kept item is paired with its unlock time from AchievementManager before
                    // the filter and sort below.
                    val pending = PendingAchievement(
                        item,
                        AchievementManager.getUnlockTime(item),
                    )

                    list.add(pending)
                }
            }

            // Filtering, sorting and mapping to rows run lazily on a sequence and are evaluated
            // only when toList is called.
            val wrapped = list.asSequence()
            val filtered = wrapped.filter(SwitchLambda(21) as (PendingAchievement) -> Boolean)
            val comparator = SwitchComparator(16) as Comparator<PendingAchievement>
            val sorted = filtered.sortedWith(comparator)
            val section = sorted.map(SwitchLambda(22) as (PendingAchievement) -> Any?)
            val result = section.toList()
            return result
        }
    }
}
