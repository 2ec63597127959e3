/*
 * Room row for WSPlan in which every field, including id, must be passed; two helpers decode the
 * picture and reminder text columns.
 */
package life.enerjoy.justfit.lanvafen.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import app.util.Logger2
import json.createGson

@Entity(tableName = "WSPlan")
data class RoomWSPlan(
    @PrimaryKey(autoGenerate = true) val id: Int,

    val path: String,
    val finishDays: Int,
    val reminderInfo: String,
    val pictureInfo: String,

    val version: Int,
    val updateTime: Long
){
    /**
     * Strips the brackets, splits on commas and trims quotes, so ["a","b"] gives [a, b]; an empty
     * string gives one empty entry.
     */
    fun getPictureList():ArrayList<String>{
        return pictureInfo.removeSurrounding("[", "]").split(",")
            .map { it.trim('"') } as ArrayList<String>
    }

    /**
     * Parses the JSON object with Gson into a string map; any exception yields an empty map.
     */
    fun parseReminderInfo():Map<String,String>{
        return try {
            val mapType = object : TypeToken<Map<String,String>>() {}.type
            val mapData =
                createGson().fromJson<Map<String,String>>(reminderInfo, mapType)
            Logger2.e("reminderInfo->${mapData}")
            mapData
        } catch (e: Exception) {
            return emptyMap()
        }
    }
}
