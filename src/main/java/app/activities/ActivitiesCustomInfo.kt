/*
 * Gson-mapped, Serializable activity entry; getSportKey builds a key by putting "ActivitySports"
 * in front of the name with all whitespace and hyphens removed.
 */
package app.activities

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ActivitiesCustomInfo(
    @SerializedName("id")
    var id: Int,
    @SerializedName("grayImageName")
    var grayImageName: String,
    @SerializedName("imageName")
    var imageName: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("calByMin")
    var calByMin: Int
) : Serializable {

    /** The same key read as a property (ProfileItemDelegate's activity row). */
    val sportKey: String
        /**
         * The property's getter would clash with getSportKey() on the JVM, so it is renamed here
         * and simply delegates to that method.
         */
        @JvmName("sportKeyValue") get() = getSportKey()

    fun getSportKey(): String {
        // Example: name "Jump Rope-Fast" gives "ActivitySportsJumpRopeFast".
        return "ActivitySports" + name.replace("[\\s\\-]".toRegex(), "")
    }
}
