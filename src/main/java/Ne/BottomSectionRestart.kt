/*
 * Keeps one showBottomSection call's arguments so the composer can rerun it; the incoming flags
 * are ignored.
 */
package Ne

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.OnboardingViewModel
import app.util8.AppHelpers

/** Restart of AppHelpers.showBottomSection (kind 21): the section again with the same arguments. */
class BottomSectionRestart(
    val modifier: Modifier,
    val haptic: Boolean,
    val guideViewModel: OnboardingViewModel,
    val onClick: () -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The call takes its arguments in a different order from the constructor: the flags first,
        // haptic last. A stored changed value of 4 goes in as 5.
        AppHelpers.showBottomSection(M0.b_2.C(changed or 1), guideViewModel, composer, modifier, onClick, haptic)
    }
}
