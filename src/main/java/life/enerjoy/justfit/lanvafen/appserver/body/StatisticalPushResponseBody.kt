package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.StatisticalData
import serialization.JsonName

/**
 * Each list defaults to empty; the "statistical_list" key fills conflictList.
 */
data class StatisticalPushResponseBody(

    @JsonName("version")
    val versionList: List<Version> = listOf(),

    @JsonName("err_statistical")
    val errorList: List<Any> = listOf(),

    @JsonName("statistical_list")
    val conflictList: List<StatisticalData> = listOf()

) {

    data class Version(

        @JsonName("date")
        val date: Int = 0,

        @JsonName("version")
        val version: Int = 0

    )

}
