package result

/**
 * A request still running, as DeleteAccountDialog tests the deletion's progress: the in-progress
 * state that DeleteAccountAction posts to the view model's signupResult (app.account.AccountStateB).
 */
typealias Loading = app.account.AccountStateB
