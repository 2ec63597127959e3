/*
 * Holds every argument of one AppUtils.ProgressRing call, so that its recompose scope can run that
 * same call again. Each field goes back in the order ProgressRing takes it.
 */
package progress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.AppUtils
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts app.core.AppUtils.ProgressRing with the same arguments (its recompose scope's block). */
class ProgressRingRestart(
    @JvmField val modifier: Modifier,
    @JvmField val total: Int,
    @JvmField val current: Int,
    @JvmField val trackColor: Long,
    @JvmField val progressColor: Long,
    @JvmField val startIconRes: Int,
    @JvmField val endIconRes: Int,
    @JvmField val strokeWidth: Float,
    @JvmField val markerSize: Float,
    @JvmField val highlighted: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags go in with their lowest bit set, through updateChangedFlags.
        // The stored defaults mask goes in as it was.
        AppUtils.ProgressRing(
            modifier, total, current, trackColor, progressColor, startIconRes, endIconRes, strokeWidth, markerSize,
            highlighted, composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
