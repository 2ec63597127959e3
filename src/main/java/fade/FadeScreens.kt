package fade

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose2.GuideStepPages

/** The guide's plan-making steps in compiled form (app.compose2.TransitionRenderer 2 CreatingPlan and 3 CreatingPlanV2). */
object FadeScreens {
    /** The plan being made: a progress ring, then [onNext]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LoadingScreen(modifier: Modifier?, onNext: () -> Unit, composer: Composer, changed: Int) = GuideStepPages.loading(composer, modifier, onNext)

    /** The plan made: the result page over Continue. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ResultScreen(modifier: Modifier?, onNext: () -> Unit, composer: Composer, changed: Int) =
        GuideStepPages.statement("Your plan is ready", composer, modifier, onNext)
}
