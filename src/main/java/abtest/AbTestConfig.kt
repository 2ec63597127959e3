package abtest

/** The remote A/B settings under the name the workout detail's start click reads them (the same getString(issue, name, default)). */
typealias AbTestConfig = app.config2.AccountS2sConfigManager
