/*
 * Replays one f_2.c call with its stored modifier, enabled flag, route and onSelect when invoked
 * with a composer.
 */
package rows

import androidx.compose.runtime.Composer
import coil.request.ComposeRuntime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose2.TripleQuestionBase
import com.bumptech.glide.f_2

/** Restarts the route row (f_2.c) with the same arguments. */
class RouteRowRestartLambda(
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val route: TripleQuestionBase?,
    @JvmField val onSelect: Function1<*, *>?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Neither force nor the stored defaults are passed on. Only changed, with its lowest bit set,
     * goes through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) =
        f_2.c(modifier, enabled, route, onSelect, composer, updateChangedFlags(changed or 1))
}
