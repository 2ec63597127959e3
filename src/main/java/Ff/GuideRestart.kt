/*
 * Re-runs AppHelpers.showGuide on recomposition with the captured modifier (which may be null),
 * the view model and the click handler.
 */
package Ff

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.util8.AppHelpers

/** Restart of AppHelpers.showGuide (kind 9): the composable again with the same arguments. */
class GuideRestart(
    val modifier: Modifier?,
    val guideViewModel: OnboardingViewModel,
    val onClick: () -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 sets the lowest flag bit, so 8 becomes 9.
        AppHelpers.showGuide(modifier, guideViewModel, onClick, composer, M0.b_2.C(changed or 1))
    }
}
