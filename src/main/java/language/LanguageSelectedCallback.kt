package language

/**
 * The language list's pick under the name that LanguageChooseFragment's content (app.compose.ComposeLambda kind 27)
 * builds, (fragment, 0): config.LanguageSelectCallback mode 0, whose end (LanguageAppliedCallback) starts MainActivity over.
 */
typealias LanguageSelectedCallback = config.LanguageSelectCallback
