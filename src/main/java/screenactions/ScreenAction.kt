package screenactions

import androidx.fragment.app.Fragment
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment

/**
 * A screen's back action handed to its composable as onBack: kind 6 closes the language list's
 * activity (as LanguageChooseFragment's own content does), kind 8 goes back from the workout detail page.
 */
class ScreenAction(@JvmField val fragment: Fragment, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            6 -> (fragment as LanguageChooseFragment).activity?.finish()
            8 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> throw IllegalStateException("ScreenAction kind $kind")
        }
    }
}
