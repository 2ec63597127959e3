/*
 * Keeps one tooltip header call's arguments so the composer can draw it again; each redraw reuses
 * the same view model and animatable.
 */
package nf

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import app.activities2.SettingsViewModel
import app.util8.AppHelpers

/** Restart of AppHelpers.showTooltipHeader (kind 2): the header again with the same arguments. */
class TooltipHeaderRestart(
    val viewModel: SettingsViewModel,
    val animatable: Animatable<Float, AnimationVector1D>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are ignored; the stored changed value is sent with bit 0 set, so 4
        // becomes 5.
        AppHelpers.showTooltipHeader(viewModel, animatable, composer, M0.b_2.C(changed or 1))
    }
}
