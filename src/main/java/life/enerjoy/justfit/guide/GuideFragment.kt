/*
 * Hosts the onboarding guide. The fragment composes Content into the guide layout and copies the
 * progress and selections of its own OnboardingViewModel into GuidePageDataProvider's
 * guideViewModel, which is where the guide pages read them. While the view exists, it also watches
 * the login status: once a login arrives and needsRefresh is set, it asks the activity-wide
 * MainSharedViewModel to reload default data. It registers an AccountDataSubmitter with
 * AutologinManager for the same span. Close and finish events from the view model go to
 * GuideActionHandler in modes 0 and 1.
 */
package life.enerjoy.justfit.guide

import account.AccountManager
import account.LoginState
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import databinding.GuideBinding
import app.fragment.BindingFragment
import life.enerjoy.justfit.R
import app.deeplink.AutologinManager
import app.main.ui.MainSharedViewModel
import onboarding.GuidePageDataProvider
import app.background.OnboardingViewModel
import app.guide4.TrackingLogger
import app.guide4.AccountDataSubmitter
import app.guide4.GuideActionHandler

class GuideFragment : BindingFragment<GuideBinding>(R.layout.guide) {
    override fun createBinding(view: View): GuideBinding = GuideBinding.bind(view)

    override fun getName2() = "Guide"

    /**
     * This view model is scoped to this fragment, so its stores last only as long as the guide
     * fragment does.
     */
    val paymentViewModel by viewModels<OnboardingViewModel>()

    /**
     * This view model is scoped to the activity, so a reload requested here reaches the same
     * MainSharedViewModel that MainActivity uses.
     */
    val guideStateViewModel by activityViewModels<MainSharedViewModel>()

    /**
     * This flag is read only when the login status becomes Login. It is cleared when used and in
     * onDestroyView, so a stale request does not carry over to a new view.
     */
    var needsRefresh = false

    /**
     * Held as one instance so that onDestroyView removes the same listener that onViewCreated
     * adds.
     */
    private val lifecycleObserver = AccountDataSubmitter()

    override fun onDestroyView() {
        needsRefresh = false
        AutologinManager.removeListener(lifecycleObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GuidePageDataProvider.setLogger(TrackingLogger)
        binding.compose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Content(this@GuideFragment)
            }
        }
        // postValue hands each value to the main thread later. If several values arrive before
        // delivery, guideViewModel's observers see only the last one.
        paymentViewModel.progressStore.observe(viewLifecycleOwner) {
            GuidePageDataProvider.guideViewModel.progressData.postValue(it)
        }
        paymentViewModel.selectionCache.observe(viewLifecycleOwner) {
            GuidePageDataProvider.guideViewModel.selections.postValue(it)
        }
        // The flag is cleared before the request, so a repeated Login emission triggers only one
        // reload.
        AccountManager.loginStatus.observe(viewLifecycleOwner) {
            if (it == LoginState.Login && needsRefresh) {
                needsRefresh = false
                guideStateViewModel.requestLoadDefaultData()
            }
        }
        // This is paired with removeListener in onDestroyView. A recreated view therefore
        // registers the listener again without leaving a duplicate behind.
        AutologinManager.addListener(lifecycleObserver)
        // The guide's end (its last page's button): the finish handler marks it finished and goes on.
        paymentViewModel.closeEvent.observe(viewLifecycleOwner) { GuideActionHandler(this, 0).invoke(it) }
        // A page that leaves the guide for the sign-up (GuideActionHandler 1): the welcome's account button (true), the
        // account question with no plan ready yet (false, with Skip).
        paymentViewModel.finishEvent.observe(viewLifecycleOwner) { GuideActionHandler(this, 1).invoke(it) }
    }
}
