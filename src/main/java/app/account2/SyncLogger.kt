package app.account2

import app.config3.TagLogger

/** The user-data sync's log (UserInfoSync), beside AccountKeys.ACCOUNT. */
@JvmField
val syncLogger = TagLogger("Sync")
