package app.review2

import app.help.LazyInitializer
import app.preferences.SharedPrefs
import app.preview.PreviewBinding

/**
 * Pairs the prompt preference store with a fallback source for the last prompt time.
 */
class AppStorePromptStorage(
    val storage: PreviewBinding,
    val historicalAppStorePromptAtMillis: LazyInitializer,
) {
    /**
     * Stores when the store review prompt was last shown (RateAlertFragment, on each view), under
     * the key that TrustpilotEligibilityChecker reads; locked on this storage as the checker's
     * migrating write is.
     */
    fun saveLastReviewPromptAt(millis: Long) {
        synchronized(this) {
            (storage.store as SharedPrefs).putLong("lastAppStoreReviewPromptAt", millis)
        }
    }
}
