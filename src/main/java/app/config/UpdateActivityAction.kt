package app.config

import androidx.sqlite.SQLiteConnection

/**
 * The non-VIP activities log's edit (ActivitiesEditDetailClickListener): one logged activity, found by its itemId,
 * takes the new date, duration and calories; run as a Room write through performBlocking.
 */
class UpdateActivityAction(
    val dateTag: Int,
    val duration: Int,
    val calories: Int,
    val itemId: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE activities SET date_tag = ?, duration = ?, calories = ? WHERE itemId = ?")
        try {
            statement.bindLong(1, dateTag.toLong())
            statement.bindLong(2, duration.toLong())
            statement.bindLong(3, calories.toLong())
            statement.bindLong(4, itemId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
