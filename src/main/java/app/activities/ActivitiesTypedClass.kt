/*
 * Gson-mapped activity group: a type name and its sport entries.
 */
package app.activities

import com.google.gson.annotations.SerializedName

data class ActivitiesTypedClass(
    @SerializedName("sport")
    var sport: List<ActivitiesCustomInfo>,
    @SerializedName("typeName")
    var typeName: String
)
