/*
 * Shows the profile editing screen. On view creation it marks the Profile tab as selected in the
 * activity-wide MainSharedViewModel and wires the toolbar arrow to the activity's back dispatcher.
 * It then gives ScreenRenderer this fragment plus a freshly built OnboardingViewModel as the
 * ComposeView content.
 */
package life.enerjoy.justfit.module.profile

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.compose2.ScreenRenderer
import app.fragment.BindingFragment
import databinding.ProfileEditBinding
import app.main.ui.MainSharedViewModel
import app.background.OnboardingViewModel
import app.avatar.AvatarViewModel
import app.main.tab.TabType

class ProfileEditFragment : BindingFragment<ProfileEditBinding>(2131558490) {

    /**
     * Both models are activity-scoped, so they are shared with other fragments of the same
     * activity.
     */
    val profileViewModel: AvatarViewModel by activityViewModels()
    val editViewModel: MainSharedViewModel by activityViewModels()

    override fun getName2(): String {
        return "ProfileEdit"
    }

    override fun createBinding(view: View): ProfileEditBinding {
        return ProfileEditBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, including a return from the back stack, so the shared
        // selection is set to Profile every time this view is shown.
        editViewModel.selectTab(
            tabItem = TabType.Profile,
            data = ""
        )

        binding!!.toolbarView.apply {
            setNavigationIconClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Constructed directly instead of through a ViewModelProvider, so a new instance is made
        // each time the view is created and lives only as long as the setContent lambda that
        // captures it.
        val attributeViewModel = OnboardingViewModel()

        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenRenderer(this@ProfileEditFragment, attributeViewModel)
            }
        }
    }
}
