package welcome

/** Whether the guide's welcome page is still to be shown (OnboardingViewModel sets it). */
object WelcomePage {
    @JvmField
    var pending = false
}
