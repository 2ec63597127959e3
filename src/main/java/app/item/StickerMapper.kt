package app.item

import activity.template.ActivityTemplateConfig.LandingContent.BadgeTrigger
import activity.template.StickerData

// Mapping-Helfer
fun BadgeTrigger.toStickerData(): StickerData = StickerData(badgeWorkoutIcon,badgePopupIcon,badgeProfileIcon,badgeImageBg,badgeName,badgeSubTitle,workoutsDone,getPopupDesc,gotPopupDesc)

/** The mapping under the name WorkoutScreenKt calls (a landing sticker to its sticker data). */
object StickerMapper {
    @JvmStatic
    fun map(sticker: BadgeTrigger): StickerData = sticker.toStickerData()
}
