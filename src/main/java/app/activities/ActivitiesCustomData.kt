/*
 * Gson-mapped root holding the activity groups under the key "date".
 */
package app.activities

import com.google.gson.annotations.SerializedName

data class ActivitiesCustomData(
    @SerializedName("date")
    val date: List<ActivitiesTypedClass>
)
