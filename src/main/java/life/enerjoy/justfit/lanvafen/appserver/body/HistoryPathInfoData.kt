/*
 * Gson-mapped history path entry in which every field is nullable and the time is kept as an
 * unparsed string.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class HistoryPathInfoData(
    @SerializedName("path_id")
    val pathId: String? = null,

    @SerializedName("path_name")
    val pathName: String? = null,

    @SerializedName("path_language")
    val pathLanguage: String? = null,

    @SerializedName("time")
    val timeString: String? = null,
)
