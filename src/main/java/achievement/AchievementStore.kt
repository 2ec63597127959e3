/*
 * Implements the non-VIP achievement store as JSON text in UserDataStore. Unlocks live in one JSON
 * object that maps each badge key to its unlock time in millis, and the object is read again on
 * every call. getKeys keeps a separate comma list of the day numbers on which it was called.
 */
package achievement

import app.billing2.UserDataStore
import app.common.DateUtils
import app.util3.SharedUtils
import org.json.JSONObject
import app.util4.UserInfoKey as StoreKey
import java.util.Date

object AchievementStore : SharedUtils<Achievement>() {
    private val progressFileName = "workoutDownJson"
    private val progressFileType = 3
    private val sevenDayFileName = "loginDays"
    private val sevenDayFileType = 3

    /**
     * Parses the comma list of yyyyMMdd ints and skips empty items. If today is absent, it adds
     * today and writes the list back. The result is therefore never empty, and a list holding two
     * other days returns three entries.
     */
    override fun getKeys(): Set<Int> {
        val today = DateUtils.toDateInt(Date())
        val arr = (UserDataStore.getValue(
            StoreKey(sevenDayFileName, sevenDayFileType),
            "",
            String::class.java
        ) as String)
            .split(",")
        val collected = ArrayList<Int>()
        for (item in arr) {
            val value = if (item.length == 0) null else item.toInt()
            if (value != null) {
                collected.add(value)
            }
        }
        val intSet = collected.toSet()
        return if (intSet.contains(today)) intSet else {
            val expanded = intSet + today
            UserDataStore.putValue(
                StoreKey(sevenDayFileName, sevenDayFileType),
                expanded.joinToString(",")
            )
            expanded
        }
    }

    /**
     * Returns an empty object when the stored text does not parse as a JSON object, so callers
     * never see a parse error.
     */
    fun readProgress() = try {
        JSONObject(
            UserDataStore.getValue(
                StoreKey(progressFileName, progressFileType),
                "",
                String::class.java
            ) as String
        )
    } catch (e: Exception) {
        JSONObject()
    }

    /**
     * The key is buildKey() for activity badges and the key letter plus id otherwise, e.g.
     * VideoAchievementC id 7 gives "c7". A badge counts as unlocked when its key is present with a
     * time above 0.
     */
    override fun containsItem(achievement: Achievement): Boolean {
        val key = if (achievement is ActivityAchievement) {
            achievement.buildKey()
        } else {
            achievement.key + achievement.achievementId
        }
        return readProgress().has(key) && readProgress().getLong(key) > 0L
    }

    /**
     * Puts the current time under the badge key, overwriting any earlier time, then saves the
     * whole object back.
     */
    override fun removeItem(achievement: Achievement) {
        val key = if (achievement is ActivityAchievement) {
            achievement.buildKey()
        } else (achievement.key + achievement.achievementId)
        val res = readProgress().put(key, System.currentTimeMillis())
        UserDataStore.putValue(
            StoreKey(progressFileName, progressFileType),
            res.toString()
        )
    }

    override fun getItemId(achievement: Achievement): Long {
        val key = if (achievement is ActivityAchievement) {
            achievement.buildKey()
        } else {
            achievement.key + achievement.achievementId
        }
        // A badge that was never saved reads as 0.
        if (!readProgress().has(key)) return 0L
        return readProgress().getLong(key)
    }

    /**
     * Lists only activity-template unlock keys, matched by prefix and ignoring case, in the form
     * that ActivityAchievement.buildKey writes.
     */
    override val items: List<String>
        get() {
            val collected = ArrayList<String>()
            val allKeys = readProgress().keys()
            while (allKeys.hasNext()) {
                val currentKey = allKeys.next()
                if (currentKey.startsWith("activityTemplate", ignoreCase = true)) {
                    collected.add(currentKey)
                }
            }
            return collected
        }
}
