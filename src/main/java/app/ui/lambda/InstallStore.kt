package app.ui.lambda

import app.review2.AppStorePromptStorage

/**
 * The install's prompt store as the rating prompt's readers take it (TrustpilotEligibilityChecker's
 * appStorePromptStorage, RateAlertFragment's lazyStorage through TrustpilotPrompt, the prompt container's
 * eligibilityRepository): the store-review prompt storage, made on first use.
 * (StartupTaskRunner's InstallStore(configLoader).state is another caller's shape: not written here.)
 */
class InstallStore(val appStorePromptStorage: Lazy<AppStorePromptStorage>) {
    val lazyStorage: Lazy<AppStorePromptStorage> get() = appStorePromptStorage
}
