package app.activities

import java.io.Serializable
import json.JsonName

data class ActivitiesCustomInfo(
    @JsonName("id")
    var id: Int,
    @JsonName("grayImageName")
    var grayImageName: String,
    @JsonName("imageName")
    var imageName: String,
    @JsonName("name")
    var name: String,
    @JsonName("calByMin")
    var calByMin: Int
) : Serializable {

    /**
     * Drops whitespace and hyphens from name to build a lookup key, e.g. "Jump-Rope Fast" becomes
     * "ActivitySportsJumpRopeFast".
     */
    /** The same key read as a property (ProfileItemDelegate's activity row). */
    val sportKey: String
        @JvmName("sportKeyValue") get() = getSportKey()

    fun getSportKey(): String {
        return "ActivitySports" + name.replace("[\\s\\-]".toRegex(), "")
    }
}
