/*
 * A recomposition restart block: it holds every argument of SkuDiscountSection plus the caller's
 * changed flags, and invoke replays that call on whatever composer it is handed.
 */
package app.discount

import androidx.compose.runtime.Composer
import app.ui2.ComposeUtils
import coil.request.ComposeRuntime.updateChangedFlags
import subscribe.SkusInfo

/** Restarts ComposeUtils.SkuDiscountSection (the paywall's discount section) with the same arguments. */
class DiscountSectionRestart(
    @JvmField val onShown: Function0<Unit>?,
    @JvmField val onDiscountChecked: Function1<Boolean, Unit>,
    @JvmField val skusInfo: SkusInfo,
    @JvmField val discountChecked: Boolean,
    @JvmField val timerVisible: Boolean,
    @JvmField val onTimerClick: Function0<Unit>?,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // ORing 1 into changed sets the forced bit, so the replayed section recomposes instead of
        // skipping; the force parameter is not read.
        ComposeUtils.SkuDiscountSection(onShown, onDiscountChecked, skusInfo, discountChecked, timerVisible, onTimerClick, composer, updateChangedFlags(changed or 1))
    }
}
