package app.form2

import achievement.Achievement
import achievement.ActivityAchievement
import achievement.StickerFAchievement
import achievement.StickerGAchievement
import achievement.VideoAchievementA
import achievement.VideoAchievementB
import achievement.VideoAchievementC
import achievement.VideoAchievementD
import activity.template.ActivityTemplateJson
import app.activitytemplate.ActivityTemplateState
import androidx.lifecycle.d
import app.item.toStickerData
import androidx.compose.ui.graphics.Color
import graphics.defaultValue
import life.enerjoy.justfit.R
import kotlin.reflect.KClass

/*
 * The achievement tables, kind -> its achievements (AchievementManager, the achievements page, the badge list).
 * No file gives them, so they ship here in their plainest form: an achievement's id is the threshold that its rule
 * compares (login days for A, total workouts for B, streak days for C, training minutes for D) and the count that its
 * page shows; the icons are the placeholder badges (done, locked); the intro/loop videos have no URL. The sticker
 * kinds (F, G) have no art or names in the resources, so their lists are empty. The activity badges are the running
 * activity template's badge list, plus the badge history that the template carries (activity name -> badge).
 */
private val loginDays = intArrayOf(1, 3, 7, 14, 30)
private val totalWorkouts = intArrayOf(1, 5, 10, 30, 50, 100)
private val streakDays = intArrayOf(1, 3, 7, 14, 30)
private val trainingMinutes = intArrayOf(30, 60, 300, 600, 1000)

fun buildAchievementMap(): Map<KClass<out Achievement>, List<Achievement>> {
    val done = R.drawable.achievement_badge_done
    val locked = R.drawable.achievement_badge_locked
    val none = Color.defaultValue
    val map = LinkedHashMap<KClass<out Achievement>, List<Achievement>>()
    map[VideoAchievementA::class] = loginDays.map { VideoAchievementA(it, "", "", done, locked, it, it, none) }
    map[VideoAchievementB::class] = totalWorkouts.map { VideoAchievementB(it, "", "", done, locked, it, it, none) }
    map[VideoAchievementC::class] = streakDays.map { VideoAchievementC(it, "", "", done, locked, it, it, none) }
    map[VideoAchievementD::class] = trainingMinutes.map { VideoAchievementD(it, "", "", done, locked, it, it, none) }
    map[StickerFAchievement::class] = emptyList()
    map[StickerGAchievement::class] = emptyList()
    val activities = ArrayList<Achievement>()
    val template = ActivityTemplateState.templateLiveData.d() as ActivityTemplateJson?
    if (template != null) {
        val name = template.activity.activityName
        for (badge in template.activity.landingContent.landingMiddlePage.badgeList) {
            activities.add(ActivityAchievement(name, badge.toStickerData()))
        }
        for ((activity, sticker) in template.badgeHistoryMap) {
            if (activity != name) activities.add(ActivityAchievement(activity, sticker))
        }
    }
    map[ActivityAchievement::class] = activities
    return map
}
