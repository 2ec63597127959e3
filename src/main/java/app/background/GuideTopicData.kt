/*
 * Pairs a login-free welcome flag with a loader that runs on each loadGuideVersion call.
 */
package app.background

import experiment.GuideTopicExp as FocusPart

data class GuideTopicData(
    val guideVersionLoader: () -> FocusPart,
    val isWelcomeWithoutLogin: Boolean
) {
    fun loadGuideVersion(): FocusPart = guideVersionLoader()
}
