package account.login

import app.coroutine5.AccountLoginService

/** Why a sign-in sync step failed (CoroutineTaskRunner kind 23): the cached paths, as the service's other steps report. */
internal fun AccountLoginService.failureReason(): String = describeCachePaths()
