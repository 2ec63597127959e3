/*
 * Decides which badges the user has earned, records them, and shows them one at a time in dialogs.
 * The check methods compare counts from a training repository or the activity template against
 * each badge's achievementId. Each newly met badge is appended to pendingQueue, logged to
 * analytics and saved in the store that VIP state selects. flushQueue or showNextPending then
 * moves the queue head into a dialog and posts it on achievementEvents, and an empty queue posts
 * emptyQueueSignal. showNextAchievement handles the VideoAchievementA series on its own, keyed by
 * the size of the store's key set.
 */
package achievement

import androidx.lifecycle.*

import app.achievement.AchievementRepository
import app.achievement.WsLocalDataSource
import app.activitytemplate.ActivityTemplateState
import app.common.DateUtils
import app.coroutine4.EventLiveData
import app.dialog.BaseDialogFragment
import app.form2.ComposeUtils
import app.main.ui.PremiumState
import app.sticker.StickerDialog
import app.util11.SharedUtils as SharedUtils11
import app.util3.SharedUtils
import analytics.Analytics
import app.util.Logger2
import app.workout3.RoomTrainingRepository
import app.workout3.TrainingStreakRepository
import achievement.ui.AchievementGetFragment
import androidx.lifecycle.MutableLiveData
import core.AppCore
import kotlin.collections.O_2
import kotlin.reflect.KClass
import java.util.Date

object AchievementManager {
    /**
     * First-in, first-out list of badges that are earned but not yet shown: the checks append at
     * the end and showNextPending removes index 0.
     */
    val pendingQueue = ArrayList<Achievement>()
    @JvmField
    val achievementEvents = EventLiveData<Achievement>(2)
    val emptyQueueSignal = EventLiveData<Unit>(2)
    /**
     * VIP users read and write AchievementRepository and others use AchievementStore. The choice
     * is made again on every call, so every lookup goes to whichever store is current at that
     * moment.
     */
    fun getStore(): SharedUtils<Achievement> =
        if (PremiumState.isVip()) AchievementRepository else AchievementStore
    /**
     * Builds the map afresh and scans the list for type in order. Returns the first badge whose
     * achievementId matches, or null when the type has no entry or no id matches.
     */
    fun findAchievement(type: KClass<out Achievement>, id: Int): Achievement? {
        val achievements = ComposeUtils.buildAchievementMap()[type]
        if (achievements != null) {
            for (achievement in achievements) {
                if (id == achievement.achievementId) return achievement
            }
        }
        return null
    }

    fun formatDate(millis: Long): String =
        String.format(
            "%02d.%02d.%04d",
            *arrayOfNulls<Any>(3).apply {
                // toDateInt packs the date as yyyyMMdd
                val day = DateUtils.toDateInt(Date(millis))
                // For a packed yyyyMMdd value, % 100 gives the day, / 100 % 100 the month and /
                // 10000 the year, so the output reads dd.MM.yyyy.
                this[0] = day % 100
                this[1] = day / 100 % 100
                this[2] = day / 10000
            }
        )

    fun getUnlockTime(achievement: Achievement): Long = getStore().getItemId(achievement)

    /**
     * In AchievementStore, removeItem writes the current time under the badge's key; it does not
     * delete anything.
     */
    fun saveUnlock(achievement: Achievement) = getStore().removeItem(achievement)

    fun isUnlocked(achievement: Achievement): Boolean = getStore().containsItem(achievement)

    /** The unlock time of [achievement] in the current store; 0 when it was never unlocked (the badge page's "Got"). */
    fun obtainedValue(achievement: Achievement): Long = getStore().getItemId(achievement)

    /**
     * Sends Achievement_Badge_Get with the challenge title as BadgeCategory and the id as
     * BadgeName, then writes the event name to the debug log.
     */
    fun showBadgeToast(achievement: Achievement) {
        Analytics.logEvent(
            "Achievement_Badge_Get",
            O_2.f(
                *arrayOf(
                    Pair("BadgeCategory", achievement.getChallengeTitle()),
                    Pair("BadgeName", achievement.achievementId.toString())
                )
            )
        )
        val message = "event: " + "Achievement_Badge_Get"
        Logger2.logger.d(message)
    }

    /**
     * Only non-VIP users get the VideoAchievementB check, which uses the completed count. Everyone
     * gets VideoAchievementC against the streak count and VideoAchievementD against the total.
     * Each badge that is met and not yet unlocked is queued, logged and saved. Saving it makes a
     * repeat call skip it.
     */
    fun checkAchievements() {
        if (!PremiumState.isVip()) {
            for (item in ComposeUtils.buildAchievementMap()[VideoAchievementB::class] ?: emptyList<Achievement>()) {
                val source: TrainingStreakRepository = if (PremiumState.isVip()) WsLocalDataSource else RoomTrainingRepository
                // A LiveData value that is not loaded yet is null and counts as 0, so no B badge
                // is met. With a total of 5, every B badge whose id is 5 or less qualifies.
                val total = (source.completedCountLiveData as MutableLiveData<*>).d() as Int?
                if ((total ?: 0) >= item.achievementId && !isUnlocked(item)) {
                    pendingQueue.add(item)
                    showBadgeToast(item)
                    AppCore.trackEvent("achievement_badge_get")
                    saveUnlock(item)
                }
            }
        }
        for (item in ComposeUtils.buildAchievementMap()[VideoAchievementC::class] ?: emptyList<Achievement>()) {
            val source: TrainingStreakRepository = if (PremiumState.isVip()) WsLocalDataSource else RoomTrainingRepository
            // A streak of 7 meets every C badge whose achievementId is 7 or less.
            if (source.streakCount >= item.achievementId &&
                !isUnlocked(item)
            ) {
                pendingQueue.add(item)
                showBadgeToast(item)
                AppCore.trackEvent("achievement_badge_get")
                saveUnlock(item)
            }
        }
        for (item in ComposeUtils.buildAchievementMap()[VideoAchievementD::class] ?: emptyList<Achievement>()) {
            val source: TrainingStreakRepository = if (PremiumState.isVip()) WsLocalDataSource else RoomTrainingRepository
            val total = (source.totalLiveData as MutableLiveData<*>).d() as Int?
            if ((total ?: 0) >= item.achievementId && !isUnlocked(item)) {
                pendingQueue.add(item)
                showBadgeToast(item)
                AppCore.trackEvent("achievement_badge_get")
                saveUnlock(item)
            }
        }
    }

    /**
     * Considers only the ActivityAchievement entries whose activityName equals the current
     * template's name. A badge is earned once the template's completed count reaches its
     * achievementId, which is the sticker index. Nothing happens when the map has no entry for
     * this type.
     */
    fun checkActivityAchievements() {
        val achievements = ComposeUtils.buildAchievementMap()[ActivityAchievement::class]
        if (achievements != null) {
            val filtered = ArrayList<Achievement>()
            for (item in achievements) {
                if (item is ActivityAchievement) {
                    if (item.activityName == ActivityTemplateState.getActivityName()) {
                        filtered.add(item)
                    }
                }
            }
            for (current in filtered) {
                if (ActivityTemplateState.getCompletedCount() >= current.achievementId &&
                    !isUnlocked(current)
                ) {
                    pendingQueue.add(current)
                    showBadgeToast(current)
                    AppCore.trackEvent("achievement_badge_get")
                    saveUnlock(current)
                }
            }
        }
    }

    /**
     * Uses the store's key count as the id of the A badge to show; for example, 3 keys look up the
     * badge with id 3. When that badge does not exist or is already unlocked, callback runs at
     * once. Otherwise a dialog opens, the callback is not run here, and the badge is not saved.
     */
    fun showNextAchievement(callback: () -> Unit) {
        val count = getStore().getKeys().size
        val achievement = findAchievement(VideoAchievementA::class, count)
        if (achievement != null) {
            if (isUnlocked(achievement)) {
                callback.invoke()
                return
            }
            AppCore.trackEvent("achievement_badge_get")
            BaseDialogFragment.showDialog(
                AchievementGetFragment(),
                SharedUtils11.toBundle(
                    "achievement" to achievement,
                    "got_text" to formatDate(System.currentTimeMillis()),
                    "from" to "popup"
                )
            )
            achievementEvents.setValue(achievement)
        } else {
            callback.invoke()
        }
    }

    /**
     * callback runs only when the queue is empty. Otherwise the head is shown and callback is not
     * kept.
     */
    fun flushQueue(callback: () -> Unit) {
        if (pendingQueue.isNotEmpty()) showNextPending() else callback.invoke()
    }

    /**
     * Shows one item per call, so callers call again to drain the queue. An activity badge opens a
     * StickerDialog in the get scene. Any other badge opens a non-cancelable
     * AchievementGetFragment dated today.
     */
    fun showNextPending() {
        val list = pendingQueue
        if (list.isNotEmpty()) {
            val next = list.removeAt(0)
            if (next is ActivityAchievement) {
                BaseDialogFragment.showDialog(
                    StickerDialog(),
                    SharedUtils11.toBundle(
                        "scene" to "get",
                        "sticker" to next.sticker
                    )
                )
            } else {
                BaseDialogFragment.showDialog(
                    AchievementGetFragment().apply { isCancelable = false },
                    SharedUtils11.toBundle(
                        "achievement" to next,
                        "got_text" to formatDate(System.currentTimeMillis()),
                        "from" to "popup"
                    )
                )
            }
            achievementEvents.setValue(next)
        } else {
            // Tells listeners the queue has run dry.
            emptyQueueSignal.setValue(Unit)
        }
    }
}
