package app.onboarding

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.background.OnboardingViewModel

/** The guide's composables in the compiled form app.compose.LambdaDispatcher calls (composer and changed flags last). */
object OnboardingComposables {
    /**
     * The guide's steps (LambdaDispatcher kind 12; no caller builds that kind): one row per step of [viewModel],
     * the current one marked; a tap hands that step to [onChange].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(viewModel: OnboardingViewModel, onChange: (Any?) -> Unit, composer: Composer, changed: Int) = composer.callComposable {
        val current = viewModel.currentRoute
        Column(Modifier.fillMaxWidth()) {
            for (step in viewModel.routes.value) {
                Text(
                    step.label,
                    Modifier.fillMaxWidth().clickable { onChange(step) }.padding(12.dp),
                    color = if (step == current) Color(0xFFF0003A) else Color(0xFF2F323A),
                )
            }
        }
    }
}
