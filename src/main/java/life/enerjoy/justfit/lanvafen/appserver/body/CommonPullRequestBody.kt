/*
 * Gson-mapped pull request carrying the last sync time, which defaults to 0.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class CommonPullRequestBody(
    @SerializedName("last_sync")
    val lastSync: Long = 0L,
)
