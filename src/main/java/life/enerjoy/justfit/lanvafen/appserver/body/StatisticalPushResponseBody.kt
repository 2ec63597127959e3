/*
 * Holds the server's reply to a statistics push. Every list defaults to empty, so a key missing
 * from the JSON leaves an empty list.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.StatisticalData
import com.google.gson.annotations.SerializedName

/**
 * The JSON key statistical_list fills conflictList.
 */
data class StatisticalPushResponseBody(

    @SerializedName("version")
    val versionList: List<Version> = listOf(),

    @SerializedName("err_statistical")
    val errorList: List<Any> = listOf(),

    @SerializedName("statistical_list")
    val conflictList: List<StatisticalData> = listOf()

) {

    /**
     * Both fields read as 0 when their key is absent.
     */
    data class Version(

        @SerializedName("date")
        val date: Int = 0,

        @SerializedName("version")
        val version: Int = 0

    )

}
