package app.account

/**
 * The account state while a login runs (the auto-login checks loginResult == AccountStateC.instance
 * for "a login already running"): GuideAnalyticsAction skips its done callback while it holds.
 */
typealias AccountStateBusy = AccountStateC
