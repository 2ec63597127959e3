package life.enerjoy.justfit.lanvafen.appserver.body

import serialization.JsonName

/**
 * time stays a raw string in timeString and is never parsed here.
 */
data class HistoryPathInfoData(
    @JsonName("path_id")
    val pathId: String? = null,

    @JsonName("path_name")
    val pathName: String? = null,

    @JsonName("path_language")
    val pathLanguage: String? = null,

    @JsonName("time")
    val timeString: String? = null,
)
