/*
 * Room row for one activity entry. The primary key spans all six integer columns, so a row clashes
 * only with one that repeats every number, whatever its name and images. The no-arg constructor
 * fills zeros and empty strings. Serializable lets a row go into an Intent or Bundle.
 */
package life.enerjoy.justfit.db

import androidx.room.Entity
import java.io.Serializable

@Entity(
    tableName = "activities", //表名
    primaryKeys = ["dataTag", "duration", "calories", "calByMin", "id", "itemId"] //组合主键
)
data class RoomActivities(
    val dataTag : Int,
    val duration : Int,
    val calories : Int, //消耗卡路里
    val grayImageName : String,
    val imageName : String,
    val calByMin : Int,
    val name : String,
    val id : Int,
    val itemId : Int) : Serializable {
    constructor() : this(0, 0, 0, "", "", 0, "", 0, 0)

    override fun toString(): String {
        return "RoomActivities(dataTag=$dataTag, duration=$duration, calories=$calories, grayImageName=$grayImageName, imageName=$imageName, calByMin=$calByMin, name=$name, id=$id, itemId=$itemId)"
    }


}
