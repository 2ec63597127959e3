package app.subscribe

import androidx.fragment.app.Fragment

/**
 * The guide paywall's view-model owner producer (DispatchFunction0 21 takes the owner from it): the
 * fragment's activity, whose view models the guide's pages share (as app.guide4.GuideFragmentProvider
 * gives the retain page the activity's store).
 */
class GuideFragmentProvider(val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = fragment.requireActivity()
}
