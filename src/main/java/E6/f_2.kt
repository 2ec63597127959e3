package E6

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.OnboardingViewModel

/** The guide's pages in compiled form (hh.ComposeLambda kind 22, GuideFragment's screen). */
object f_2 {
    /**
     * The guide at its current step (the view model keeps it across starts): the step's name and the guide's progress,
     * and the guide's continue button, which moves to the next of the view model's steps (setQuestionSet). The steps'
     * own pages are app.compose2.OnboardingNavActions' graph; it is not registered here while that package does not
     * compile (it would hold the whole start back: OnboardingNavHost, ComposableSwitchLambda, ComposeParcelUtils).
     * [onRefresh] is the fragment's needsRefresh handler (GuideActionHandler kind 3); this form hands it nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(viewModel: OnboardingViewModel, onRefresh: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composer.callComposable {
            val current = remember { mutableStateOf(viewModel.currentRoute) }
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    LinearProgressIndicator(progress = viewModel.computeProgress(), modifier = Modifier.fillMaxWidth())
                    Text(current.value.label, Modifier.padding(top = 24.dp), fontSize = 22.sp)
                }
                Oe.GuideContinueButton(this, true) {
                    val steps = viewModel.routes.value
                    val next = steps.getOrNull(steps.indexOf(current.value) + 1)
                    if (next != null) {
                        OnboardingViewModel.setQuestionSet(next)
                        viewModel.progress.value = viewModel.computeProgress()
                        current.value = next
                    }
                }
            }
        }
}
