package sync

/**
 * One step of the sign-in's data sync and why it failed (account.login.CoroutineTaskRunner kinds 23/24): the step
 * result that the web-sales sign-in's other steps answer (app.coroutine5.LoginStepResult: a null failStep is success).
 */
internal typealias SyncStepResult = app.coroutine5.LoginStepResult
