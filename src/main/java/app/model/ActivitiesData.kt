/*
 * Carries one logged activity and implements java.io.Serializable, so instances can be written
 * with Java serialization.
 */
package app.model

import java.io.Serializable

data class ActivitiesData(
    val id: Int,
    val activitiesId: Int,
    val date: Int,
    val duration: Int,
    val calories: Int,
    val calPerMin: Int,
    val name: String,
    val imageName: String,
    val grayImageName: String
) : Serializable {
    /**
     * Strips whitespace and hyphens from name, e.g. "Jump Rope-Fast" gives
     * "ActivitySportsJumpRopeFast".
     */
    val activityKey: String
        get() = "ActivitySports" + name.replace("[\\s\\-]".toRegex(), "")
}
