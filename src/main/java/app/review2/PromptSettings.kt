package app.review2

import app.coroutine.state.AvailablePrompt

/**
 * The rating prompt's rule over one eligibility snapshot (the done page's PromptEligibilityTracker): the remote prompt
 * config must be available and enabled, the app in English with a network, the prompt not shown before, the user mature
 * (at least the config's completed trainings), this workout far enough (its completion at least the config's minimum
 * progress) and the last store review prompt, if any, at least the config's days ago.
 */
class PromptSettings {
    fun isEligible(snapshot: TrustpilotEligibilitySnapshot): Boolean {
        val config = (snapshot.configResult as? AvailablePrompt)?.config?.prompt ?: return false
        if (!config.enabled || !snapshot.isEnglishLanguage || !snapshot.isNetworkReachable || snapshot.promptShown) {
            return false
        }
        if (snapshot.completedTrainingCount < config.matureUserMinCompletedTrainingCount) return false
        if (snapshot.completionPercent < config.minTrainingProgressPercent) return false
        val lastPromptAt = snapshot.lastAppStoreReviewPromptAtMillis
        if (lastPromptAt <= 0L) return true
        val daysSince = (snapshot.currentTimeMillis - lastPromptAt) / DAY_MILLIS.toDouble()
        return daysSince >= config.minDaysSinceAppStoreReviewPrompt
    }

    companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
