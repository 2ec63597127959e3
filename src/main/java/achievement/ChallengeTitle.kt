package achievement

/**
 * The badge category that the badge events report (BadgeCategory): login days (A), total workouts
 * (B), workout days (C), duration (D), stickers, or the activity that an activity badge belongs to.
 */
fun Achievement.getChallengeTitle(): String = when (this) {
    is VideoAchievementA -> "Login"
    is VideoAchievementB -> "TotalWorkout"
    is VideoAchievementC -> "WorkoutDay"
    is VideoAchievementD -> "Duration"
    is StickerFAchievement, is StickerGAchievement -> "Sticker"
    is ActivityAchievement -> activityName
}
