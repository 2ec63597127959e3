/*
 * Holds the arguments of one spacedLayout call so that Compose can call it again when that scope
 * recomposes.
 */
package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.helpers.AppUtils.Companion.spacedLayout
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda

/** Restarts app.helpers.AppUtils' spacedLayout with the same arguments. */
class SpacedLayoutRestart(
    @JvmField val modifier: Modifier,
    @JvmField val spacing: Float,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Sets the lowest bit of changed before passing it through updateChangedFlags; the force
     * argument is not read.
     */
    override fun invoke(composer: Composer, force: Int) =
        spacedLayout(modifier, spacing, content, composer, updateChangedFlags(changed or 1))
}
