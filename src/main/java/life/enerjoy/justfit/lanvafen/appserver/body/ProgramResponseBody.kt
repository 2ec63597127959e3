/*
 * Program response holding account info and a path list, which default to a new AccountInfoData
 * and an empty list.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.AccountInfoData
import app.model.PathInfoData
import com.google.gson.annotations.SerializedName

data class ProgramResponseBody(
    @SerializedName("account_info")
    val accountInfo: AccountInfoData = AccountInfoData(),

    @SerializedName("path_list")
    val pathList: List<PathInfoData> = emptyList(),
)
