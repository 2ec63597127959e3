package J0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import onboarding.BodyProfileViewModel
import app.detail.ProfileComposables
import app.util11.SharedUtils
import com.google.accompanist.pager.PagerState

/**
 * Restart of a composable with a modifier and one argument: kind 3 SharedUtils.DotsIndicator(modifier, pager state),
 * kind 4 ProfileComposables.ProgressBar(modifier, view model). Each runs the composable again with the same arguments.
 */
class L0_2(val modifier: Modifier, val argument: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val updated = M0.b_2.C(changed or 1)
        when (kind) {
            3 -> SharedUtils.DotsIndicator(modifier, argument as PagerState, composer, updated)
            4 -> ProfileComposables.ProgressBar(modifier, argument as BodyProfileViewModel, composer, updated)
            else -> throw IllegalArgumentException("L0_2 kind $kind")
        }
    }
}
