package onboardingui

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.background.OnboardingViewModel
import app.units.OnboardingPage

/** The questionnaire's part buttons. */
object PillButtons {
    /**
     * One part of the questionnaire as a pill in compiled form (app.guide.ComposeLambda3 kind 5): the
     * part's place among the view model's parts and its name; a tap calls [onClick].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PillButton(modifier: Modifier?, page: OnboardingPage, viewModel: OnboardingViewModel, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable {
            val pages = viewModel.pageFlow.value
            Text(
                "${pages.indexOf(page) + 1}/${pages.size} ${page.name}",
                (modifier ?: Modifier).background(Color(0xFF2D3139), RoundedCornerShape(50)).clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.White,
            )
        }
}
