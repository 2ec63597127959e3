package selection

/**
 * The page whose consent rows OnboardingContentLambda's row kind draws (MainLambda kind 3 hands it the Brazil privacy
 * dialog with the rows' checked states and texts): app.privacy.BrazilPrivacyFragment.
 */
typealias OptionListView = app.privacy.BrazilPrivacyFragment
