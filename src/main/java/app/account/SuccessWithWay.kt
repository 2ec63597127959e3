/*
 * Account state for success, pairing the LoginProvider used with the UserInfo.
 */
package app.account

import account.login.LoginProvider
import user.account.UserInfo

data class SuccessWithWay(
    val way: LoginProvider,
    val userInfo: UserInfo
) : AccountState()
