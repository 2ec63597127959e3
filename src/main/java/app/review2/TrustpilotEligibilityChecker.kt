/*
 * Gathers every input for a Trustpilot prompt decision into one snapshot: app language, the
 * resolved prompt config, network availability, VIP status, workout history count, the stored
 * prompt flag and the last app store review prompt time. create simply delegates to loadSnapshot.
 * The last prompt time is read, and migrated into SharedPrefs when first needed, while holding a
 * lock on the AppStorePromptStorage instance, the same lock its saveLastReviewPromptAt takes.
 */
package app.review2

import android.content.Context
import android.net.ConnectivityManager
import app.coroutine.state.TrustpilotPromptResolver
import app.home.loader.DownloadRequest
import app.home.loader.StringRepository
import app.main.ui.PremiumState
import app.mainthread.MainThreadHelper
import app.preferences.SharedPrefs
import app.ui.lambda.InstallStore
import app.user.UserPrefs

class TrustpilotEligibilityChecker(
    val installStore: InstallStore,
) {
    val configRepository = TrustpilotPromptResolver()
    /**
     * The clock is read last, after the suspending config resolution, so currentTimeMillis
     * reflects when the snapshot was finished.
     */
    val currentTimeMillisProvider: () -> Long = CurrentTimeMillisFunction

    /** The snapshot under the name the prompt gates take it by (WorkoutActivity, feature WorkoutDoneFragment): loadSnapshot. */
    suspend fun create(completionPercent: Double): TrustpilotEligibilitySnapshot = loadSnapshot(completionPercent)

    suspend fun loadSnapshot(completionPercent: Double): TrustpilotEligibilitySnapshot {
        val isEnglishLanguage = StringRepository.getCurrentLanguage().language == DownloadRequest.English
        // This suspends, so the values read after it may be captured later than the language
        // check.
        val configResult = configRepository.resolve()
        val connectivityManager =
            MainThreadHelper.getMainContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any failure while reading network info is printed and treated as no network.
        val activeNetworkInfo = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // No active network, or network info that could not be read, counts as unreachable.
        val isNetworkReachable = activeNetworkInfo?.isAvailable ?: false
        val isLanvafen = PremiumState.isVip()
        val completedTrainingCount = UserPrefs.getUserWorkoutsHistoryCount()
        // With no stored flag, the prompt counts as not shown yet.
        val promptShown = (installStore.appStorePromptStorage.value.storage.store as SharedPrefs)
            .getBoolean("promptShown", false)
        val appStorePromptStorage = installStore.appStorePromptStorage.value
        // Without a stored value, the historical prompt time is used and persisted when positive.
        val lastAppStoreReviewPromptAtMillis = synchronized(appStorePromptStorage) {
            if ((appStorePromptStorage.storage.store as SharedPrefs).contains("lastAppStoreReviewPromptAt")) {
                (appStorePromptStorage.storage.store as SharedPrefs).getLong("lastAppStoreReviewPromptAt", 0L)
            } else {
                // A historical value of zero or below is returned but not stored, so the key stays
                // absent and the next call asks the historical source again.
                val historicalMillis = appStorePromptStorage.historicalAppStorePromptAtMillis() as Long
                if (historicalMillis > 0L) {
                    (appStorePromptStorage.storage.store as SharedPrefs)
                        .putLong("lastAppStoreReviewPromptAt", historicalMillis)
                }
                historicalMillis
            }
        }

        return TrustpilotEligibilitySnapshot(
            isEnglishLanguage = isEnglishLanguage,
            configResult = configResult,
            isNetworkReachable = isNetworkReachable,
            isLanvafen = isLanvafen,
            completedTrainingCount = completedTrainingCount,
            completionPercent = completionPercent,
            promptShown = promptShown,
            lastAppStoreReviewPromptAtMillis = lastAppStoreReviewPromptAtMillis,
            currentTimeMillis = currentTimeMillisProvider(),
        )
    }
}
