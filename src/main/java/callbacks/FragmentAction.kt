package callbacks

import app.nps.NpsFragment
import life.enerjoy.justfit.module.profile.ProfilePhotoFragment

/**
 * A fragment's close action handed to its screen as onClose: kind 19 closes the NPS survey dialog,
 * kind 25 leaves the profile photo page, kind 29 takes the web-sales guide on to training once its paywall closed
 * (account.login.MultiActionFunction's guide branch; as a dismissed guide goes on, without the start flag).
 */
class FragmentAction(@JvmField val fragment: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            19 -> (fragment as NpsFragment).animateDismiss()
            25 -> (fragment as ProfilePhotoFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            29 -> (fragment as life.enerjoy.justfit.lanvafen.guide.WSGuideFragment).navigateToTraining(false)
            else -> throw IllegalStateException("FragmentAction kind $kind")
        }
    }
}
