package restart

import androidx.compose.runtime.Composer
import coil.request.ComposeRuntime.updateChangedFlags
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment
import androidx.compose.ui.Modifier

/** Restarts a fragment's content composable with the same arguments (kind 26: the video guide's SubscribeGuideContent). */
class FragmentRestarter(
    @JvmField val fragment: Any?,
    @JvmField val modifier: Modifier?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        (fragment as SubscribeGuideVideoFragment).SubscribeGuideContent(modifier, composer, updateChangedFlags(changed or 1))
    }
}
