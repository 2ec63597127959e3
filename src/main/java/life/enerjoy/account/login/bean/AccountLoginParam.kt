/*
 * Serializes a login request body with Gson after refreshing gaid and cuid from
 * AccountManager.apiConfig.
 */
package life.enerjoy.account.login.bean

import account.AccountManager
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
open class AccountLoginParam {

    @SerializedName("platform")
    val platform: String = "android"

    @SerializedName("gaid")
    var gaid: String = ""

    @SerializedName("cuid")
    var cuid: String = ""

    /**
     * Suspends while the two values are fetched in turn, so the JSON holds their values at call
     * time.
     */
    suspend fun toJson(): String {
        gaid = AccountManager.apiConfig.fetchToken()

        cuid = AccountManager.apiConfig.fetchAccountInfo()

        return Gson().toJson(this)
    }


}
