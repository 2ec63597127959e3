/*
 * Shows the discount screen in a full-screen, transparent dialog. It shares the activity-scoped
 * DiscountViewModel with the guide fragment, and it closes itself either through the screen's
 * close callback or six seconds after its view is created.
 */
package life.enerjoy.justfit.module.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import life.enerjoy.justfit.R
import app.subscribe.DiscountViewModel
import ui.a0_2

class SubscribeDiscountDialog : BaseDialogFragment() {
    val viewModel by activityViewModels<DiscountViewModel>()

    override fun getTheme(): Int = R.style.DialogTransparent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(a0_2.e)
            setContent {
                SubscribeDiscountScreen(
                    viewModel = viewModel,
                    closeListener = { dismissAllowingStateLoss() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            // The window keeps FLAG_DIM_BEHIND but with zero dim, so nothing behind the dialog is
            // darkened.
            params.dimAmount = 0.0F
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = params
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            decorView.setPadding(0, 0, 0, 0)
        }
        // Auto-dismiss after 6000 ms, posted on the dialog's own view.
        view.postDelayed({ dismissAllowingStateLoss() }, 6_000)
    }

    override fun getName2(): String = "SubscribeDiscount"
}
