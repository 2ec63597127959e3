package achievements.ui

import achievement.Achievement

/** The name that the achievements page shows under a badge: the achievement's display text. */
fun Achievement.displayName(): String = displayText
