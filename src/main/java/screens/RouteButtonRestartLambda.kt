/*
 * Holds the route button's arguments so a restarted scope can call f_2.b again, with the stored
 * flags' bit 0 set before updateChangedFlags.
 */
package screens

import androidx.compose.runtime.Composer
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose2.TripleQuestionBase
import com.bumptech.glide.f_2
import nav.RouteOptions

/** Restarts the route button (f_2.b) with the same arguments. */
class RouteButtonRestartLambda(
    @JvmField val modifier: Modifier?,
    @JvmField val enabled: Boolean,
    @JvmField val options: RouteOptions?,
    @JvmField val route: TripleQuestionBase,
    @JvmField val onClick: Function0<*>?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The nullable modifier, options and onClick go on as stored, null included; defaults is not
     * passed.
     */
    override fun invoke(composer: Composer, force: Int) =
        f_2.b(modifier, enabled, options, route, onClick, composer, updateChangedFlags(changed or 1))
}
