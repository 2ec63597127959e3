/*
 * Captures the arguments of one spinnerBox call, tint kept as a Long, so that the composition can
 * run it again.
 */
package spinner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.beatmap.CursorUtil
import androidx.compose.ui.Modifier
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts CursorUtil.spinnerBox with the same arguments. */
class SpinnerRestarter(
    @JvmField val modifier: Modifier,
    @JvmField val spinning: Boolean,
    @JvmField val tint: Long,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of changed before updateChangedFlags; the force argument is not
        // read.
        CursorUtil.spinnerBox(modifier, spinning, tint, content, composer, updateChangedFlags(changed or 1))
    }
}
