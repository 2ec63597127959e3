package life.enerjoy.account.login.bean

import account.AccountManager
import androidx.annotation.Keep
import com.google.gson.Gson
import serialization.JsonName

@Keep
open class AccountLoginParam {

    @JsonName("platform")
    val platform: String = "android"

    @JsonName("gaid")
    var gaid: String = ""

    @JsonName("cuid")
    var cuid: String = ""

    /**
     * Overwrites gaid and cuid from the API config before serializing, so output carries current
     * values rather than the empty defaults.
     */
    suspend fun toJson(): String {
        gaid = AccountManager.apiConfig.fetchToken()

        cuid = AccountManager.apiConfig.fetchAccountInfo()

        return Gson().toJson(this)
    }


}
