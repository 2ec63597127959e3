package welcome

/** Whether the guide's welcome intro is still to be shown (OnboardingViewModel sets it). */
object WelcomeIntro {
    @JvmField
    var pending = false
}
