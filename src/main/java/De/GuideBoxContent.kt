package De

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import app.background.OnboardingViewModel
import Oe.GuideContinueButton
import M0.callComposable

/**
 * The guide box's content (AppHelpers.showGuide, kind 7): the page's continue button at the bottom,
 * which runs onClick.
 */
class GuideBoxContent(val kind: Int, val onClick: () -> Unit, val guideViewModel: OnboardingViewModel) :
    Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        composer.callComposable { GuideContinueButton(scope, false, onClick) }
    }
}
