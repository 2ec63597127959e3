package app.language

/**
 * The language picker's end (LanguageSelectCallback mode 0 builds it as (12, activity, completion)):
 * MultiCaseLambda kind 12, which restarts into MainActivity when the language was applied and tells
 * the completion either way.
 */
typealias LanguageAppliedCallback = app.database.dao.MultiCaseLambda
