package viewmodel

import app.compose2.OnboardingPage

/** The onboarding's session (app.compose2.NavigationAction 7): [page] is the page the flow was opened from, null until one is set. */
object OnboardingSession {
    @JvmStatic
    fun getInstance(): OnboardingSession = this

    var page: OnboardingPage? = null
}
