package app.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A page's back click as app.compose.LambdaDispatcher hands it to the page's content: 8 is the boost detail page
 * (WSBoostDetailFragment, kind 7), which leaves by popping itself as it does when it has no boost; 24 is the profile
 * editor (ProfileEditFragment, kind 13), which goes back through the activity's back dispatcher as its toolbar arrow
 * does.
 */
class FragmentActions(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            8 -> fragment.findNavController().popBackStack()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
