package defaults

import accountlogin.LoginConfig
import app.coroutine5.AccountLoginService

/**
 * The login service used while no other one is set (AccountManager.apiConfig, whose first-commit type is
 * AccountLoginService): the app's own service, on the app server's addresses that the remote config gives.
 */
@Suppress("UNUSED_PARAMETER")
fun DefaultLoginService(id: Int): LoginConfig = AccountLoginService()
