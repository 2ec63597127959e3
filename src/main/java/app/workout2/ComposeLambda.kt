package app.workout2

import app.workout3.OnboardingController

/**
 * Merged small callback; [kind] tells the job. Kind 9: the workout's rating prompt was shown (WorkoutActivity's prompt
 * gate, promptgate.ViewModelDelegate): the post-workout decision in [receiver] records it (trustpilotShown).
 */
class ComposeLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            9 -> (receiver as OnboardingController).trustpilotShown = true
        }
        return Unit
    }
}
