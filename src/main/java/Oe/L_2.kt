package Oe

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.background.OnboardingViewModel
import app.ui.theme.AppColors
import life.enerjoy.justfit.R
import M0.callComposable

/**
 * The guide's bottom section (AppHelpers.showBottomSection, kind 2, route WeightEfficiency): the first commit's
 * weight-efficiency page, app.guide3.GuideContent's last variant (title, animation, the prompt by the chosen gender and
 * weight to lose, and the button, live while [haptic] as GuideContent's backEnabled), whose button runs onClick.
 */
class L_2(val haptic: Boolean, val onClick: () -> Unit, val guideViewModel: OnboardingViewModel, val kind: Int) :
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        composer.callComposable { app.guide3.GuideContent(haptic, onClick, guideViewModel, 2).invoke(scope) }
    }
}

/** A full-width continue button at the bottom of a guide box. */
@Composable
fun GuideContinueButton(scope: BoxScope, haptic: Boolean, onClick: () -> Unit) {
    val feedback = LocalHapticFeedback.current
    with(scope) {
        Button(
            onClick = {
                if (haptic) feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
        ) {
            Text(stringResource(R.string.continue_text))
        }
    }
}
