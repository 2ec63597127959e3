package achievements

/** The achievement download service that SwitchingFunction1's download callback (kind 4) is built for: the video cache. */
typealias AchievementLoader = achievement.AchievementVideoCache
