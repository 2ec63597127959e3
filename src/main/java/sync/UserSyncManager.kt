package sync

/**
 * The sign-in service whose steps the data sync runs (account.login.CoroutineTaskRunner kinds 23/24): the web-sales
 * account service (app.coroutine5.AccountLoginService), whose steps LoginExtraSteps runs the same way.
 */
typealias UserSyncManager = app.coroutine5.AccountLoginService
