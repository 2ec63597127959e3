/*
 * Weight row keyed by tag and weight together; no-arg constructor gives zeros.
 */
package life.enerjoy.justfit.db

import androidx.room.Entity

@Entity(
    tableName = "user_weight", //表名
    primaryKeys = ["dataTag", "weight"] //组合主键
)
data class RoomUserWeight(val dataTag : Int, val weight : Double) {
    constructor() : this(0, 0.0)

}
