package app.item

import activity.template.ActivityTemplateConfig.LandingContent.BadgeTrigger
import activity.template.StickerData

// Mapping-Helfer
fun BadgeTrigger.toStickerData(): StickerData = StickerData(badgeWorkoutIcon,badgePopupIcon,badgeProfileIcon,badgeImageBg,badgeName,badgeSubTitle,workoutsDone,getPopupDesc,gotPopupDesc)
