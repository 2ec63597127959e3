package cancel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.subscribe.DiscountViewModel
import kotlinx.coroutines.launch

/**
 * The guide paywall's cancel (retain) dialog (SubscribeGuideFragment): while the view model's discount dialog is to
 * show (DiscountViewModel.showing), the dialog that [createDialog] makes is added in the host's container; the dialog
 * clears that flag itself when it closes (TaskDispatcher 28), and the controller then takes it out if it is still there.
 */
class CancelDialogController(
    private val viewModel: DiscountViewModel,
    private val fragmentManager: FragmentManager,
    host: Fragment,
    private val containerId: Int,
    private val createDialog: () -> Fragment,
) {
    init {
        host.lifecycleScope.launch {
            host.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showing.collect { show -> update(show) }
            }
        }
    }

    private fun update(show: Boolean) {
        val current = fragmentManager.findFragmentByTag(TAG)
        if (show && current == null) {
            fragmentManager.beginTransaction().add(containerId, createDialog(), TAG).commitAllowingStateLoss()
        } else if (!show && current != null) {
            fragmentManager.beginTransaction().remove(current).commitAllowingStateLoss()
        }
    }

    private companion object {
        const val TAG = "guide_cancel_dialog"
    }
}
