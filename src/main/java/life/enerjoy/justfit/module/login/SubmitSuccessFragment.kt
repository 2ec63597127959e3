/*
 * Shows the confirmation page after a submission. It fills the page's message from the "email"
 * argument, and the toolbar's navigation icon pops the back stack. A ResetPasswordNavigator
 * listener is registered with AutologinManager for as long as the view exists.
 */
package life.enerjoy.justfit.module.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.fragment.BindingFragment
import databinding.SubmitSuccessBinding
import app.ui.helpers.UiHelpers
import app.compose.ResetPasswordNavigator
import app.deeplink.AutologinManager

class SubmitSuccessFragment :
    BindingFragment<SubmitSuccessBinding>(2131558495) {

    override fun createBinding(view: View) = SubmitSuccessBinding.bind(view)


    override fun getName2(): String = "SubmitSuccess"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removed again in onDestroyView; resultListener is set during construction, so it already
        // exists when this runs.
        AutologinManager.addListener(resultListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onDestroyView() {
        AutologinManager.removeListener(resultListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setNavigationIconClickListener {
            findNavController().popBackStack()
        }
        // A missing email argument formats as an empty string instead of failing.
        binding!!.messageText.text = UiHelpers.formatString(2131952480, arguments?.getString("email", "") ?: "")
    }

    val resultListener = ResetPasswordNavigator(3)

}
