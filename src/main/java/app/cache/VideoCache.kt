package app.cache

/** The downloaded videos' cache under the name that the help page's video section reads (getCachedPath): AchievementVideoCache. */
typealias VideoCache = achievement.AchievementVideoCache
