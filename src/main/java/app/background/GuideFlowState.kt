package app.background

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the guide runs in its Compose navigation flow (app.compose2.OnboardingNavActions clears it once the plan result has navigated). */
object GuideFlowState {
    @JvmField
    val isComposeFlow: AtomicBoolean = AtomicBoolean(false)
}
