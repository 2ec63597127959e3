package life.enerjoy.justfit.lanvafen.appserver.body

import app.model.AccountInfoData
import app.model.PathInfoData
import ma.b_2

/**
 * Defaults are AccountInfoData() and an empty list, so a default instance holds no nulls.
 */
data class ProgramResponseBody(
    @b_2("account_info")
    val accountInfo: AccountInfoData = AccountInfoData(),

    @b_2("path_list")
    val pathList: List<PathInfoData> = emptyList(),
)
