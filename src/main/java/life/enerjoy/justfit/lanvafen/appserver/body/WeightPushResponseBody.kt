/*
 * Reply to a weight push. The JSON key "version" fills versionList with per-date versions,
 * "weight_list" fills conflictList with WeightData records, and err_weight entries are kept
 * untyped in a private list. Empty lists are the defaults for absent keys.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.WeightData

import com.google.gson.annotations.SerializedName

data class WeightPushResponseBody(
        @SerializedName("version") val versionList: List<Version>,
        @SerializedName("err_weight") private val errorList: List<Any>,
        @SerializedName("weight_list") val conflictList: List<WeightData>,
) {
    constructor() : this(listOf(), listOf(), listOf())

    data class Version(
            @SerializedName("date") val date: Int,
            @SerializedName("version") val version: Int
    ) {
        constructor() : this(0, 0)

        override fun toString(): String {
            return "Version(date=$date, version=$version)"
        }
    }

    override fun toString(): String {
        return "WeightPushResponseBody(versionList=$versionList, errorList=$errorList, conflictList=$conflictList)"
    }
}
