package app.avatar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.subscribe.DiscountViewModel
import app.ui.selection.TextActionCoroutine
import core.AppCore
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R

/**
 * The main screen's Profile tab (MainLambda adds it for the fourth tab). While its view is started
 * (CoroutineTask kind 9) the tab view is logged (TextActionCoroutine kind 1); ProfileOptionAction
 * posts the Profile placement's discount through [feedViewModel].
 */
class ProfileTabFragment : Fragment(R.layout.profile_tab) {
    @JvmField
    val feedViewModel: Lazy<DiscountViewModel> = activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            ai.plan.CoroutineTask(9, 0, this@ProfileTabFragment).invoke(null)
        }
    }

    fun onVisible() {
        viewLifecycleOwner.lifecycleScope.launch {
            TextActionCoroutine(this@ProfileTabFragment, 1).invokeSuspend()
        }
    }

    fun logProfileTabView() {
        AppCore.trackEvent("profile_view")
    }
}
