package app.preview

/**
 * A preference store as AppStorePromptStorage holds it: store is the SharedPrefs that the Trustpilot
 * eligibility check reads "promptShown" and "lastAppStoreReviewPromptAt" from.
 */
class PreviewBinding(val store: Any)
