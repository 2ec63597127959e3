/*
 * Keeps every argument of one f_2.h call, so that invoking it with a composer calls f_2.h again
 * with the same values.
 */
package terms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.request.ComposeRuntime.updateChangedFlags
import com.bumptech.glide.f_2
import subscribe.SkuItemInfo

/** Restarts the subscription terms text (f_2.h) with the same arguments. */
class TermsRestartLambda(
    @JvmField val modifier: Modifier?,
    @JvmField val skuInfo: SkuItemInfo,
    @JvmField val scale: Float,
    @JvmField val color: Long,
    @JvmField val simplified: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val onFirstLinkClick: Function0<*>?,
    @JvmField val onSecondLinkClick: Function0<*>?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force value is not passed on. Changed is or-ed with 1 and run through
     * updateChangedFlags, while defaults is passed as it is.
     */
    override fun invoke(composer: Composer, force: Int) = f_2.h(
        modifier, skuInfo, scale, color, simplified, compact, onFirstLinkClick, onSecondLinkClick, composer,
        updateChangedFlags(changed or 1), defaults
    )
}
