package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.WeightData

import ma.JsonName

data class WeightPushResponseBody(
        @JsonName("version") val versionList: List<Version>,
        @JsonName("err_weight") private val errorList: List<Any>,
        @JsonName("weightList") val conflictList: List<WeightData>,
) {
    /**
     * Every list defaults to empty.
     */
    constructor() : this(listOf(), listOf(), listOf())

    data class Version(
            @JsonName("date") val date: Int,
            @JsonName("version") val version: Int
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
