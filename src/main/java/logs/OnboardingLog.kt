package logs

import app.util.Logger2

/** The onboarding flow's debug log. */
object OnboardingLog {
    @JvmField val logger = Logger2("Onboarding")
}
