package review

import app.review2.AppStorePromptStorage

/** The Trustpilot prompt's storage as ThunkDispatcher 24/25 read it (TrustpilotEligibilityChecker's appStorePromptStorage). */
typealias PromptStorage = AppStorePromptStorage

/** Its preference holder (the PreviewBinding whose store holds "promptShown"). */
val AppStorePromptStorage.preferences get() = storage
