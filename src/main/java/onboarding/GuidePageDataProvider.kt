package onboarding

import androidx.lifecycle.MutableLiveData
import app.guide4.TrackingLogger

/**
 * What the guide's pages share: the logger they track with and the questionnaire's progress and
 * answers, which GuideFragment forwards from its OnboardingViewModel.
 */
object GuidePageDataProvider {
    var logger: TrackingLogger? = null
        private set

    val guideViewModel = GuidePageData()

    fun setLogger(logger: TrackingLogger) {
        this.logger = logger
    }

    class GuidePageData {
        val progressData = MutableLiveData<Any?>()
        val selections = MutableLiveData<Any?>()
    }
}
