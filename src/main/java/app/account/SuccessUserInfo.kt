/*
 * Login result for success, holding the signed-in user's UserProfile.
 */
package app.account

import user.account.UserProfile

data class SuccessUserInfo(
    val userInfo: UserProfile
) : LoginResult()
