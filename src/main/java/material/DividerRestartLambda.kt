/*
 * DividerRestartLambda keeps the arguments of one f_2.a call so that the composer can call it
 * again, with the composer it hands in.
 */
package material

import androidx.compose.runtime.Composer
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.bumptech.glide.f_2

/** Restarts the divider (f_2.a) with the same arguments. */
class DividerRestartLambda(
    @JvmField val modifier: Modifier?,
    @JvmField val color: Long,
    @JvmField val thickness: Float,
    @JvmField val startIndent: Float,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Bit 0 is forced into changed, so 2 becomes 3; defaults passes as stored.
     */
    override fun invoke(composer: Composer, force: Int) =
        f_2.a(modifier, color, thickness, startIndent, composer, updateChangedFlags(changed or 1), defaults)
}
