package records

import achievement.Achievement

/**
 * The achievements kept per kind (kind -> its list), as the user-data sync's achievement module
 * reads them: no file gives the tables, so the map holds only what the code puts in it.
 */
object AchievementRecords {
    private val privateMap = LinkedHashMap<String, List<Achievement>>()

    fun getPrivateMap(): Map<String, List<Achievement>> = privateMap
}
