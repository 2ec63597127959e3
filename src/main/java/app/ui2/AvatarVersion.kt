package app.ui2

import account.AccountManager

/** The avatar's version as AvatarViewModel stores it in "account_manager" under the account's id; 0 before any. */
fun StringResources.getAvatarVersion(): Long =
    AccountManager.prefs.getLong("avatarVersion_" + AccountManager.anonymousId, 0L)
