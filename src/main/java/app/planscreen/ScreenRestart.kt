/*
 * Keeps the arguments of one ScreenBody call, so that invoking it with a composer calls ScreenBody
 * again with them.
 */
package app.planscreen

import androidx.compose.runtime.Composer
import app.background.OnboardingViewModel
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restarts ComposeUtils.ScreenBody (kind 4) with the same arguments. */
class ScreenRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val showBack: Boolean,
    @JvmField val viewModel: OnboardingViewModel,
    @JvmField val onContinue: Function0<Unit>?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ScreenBody takes the flags first and showBack last, which differs from the field order;
        // changed goes in with its lowest bit set.
        ComposeUtils.ScreenBody(updateChangedFlags(changed or 1), viewModel, composer, modifier, onContinue, showBack)
    }
}
