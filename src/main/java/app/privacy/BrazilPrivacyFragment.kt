/*
 * Dialog fragment that shows SafeBrazilPrivatePage as Compose content and dismisses itself when
 * that page's callback fires.
 */
package app.privacy

import ui.createComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.deeplink.BackKeyListener
import app.dialog.BaseDialogFragment
import i3.b_2
import life.enerjoy.justfit.R

class BrazilPrivacyFragment : BaseDialogFragment() {

    companion object {
        const val position = 0
    }

    override fun getTheme(): Int = R.style.Theme_JAF_NoFullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Nothing is attached while no dialog exists. The event text built below goes to
        // b_2.A().a.b each time the view is created.
        dialog?.setOnKeyListener(BackKeyListener(1))
        val name = "Brazil_LGPDPryvacyPage_View"
        val message = "event: $name"
        b_2.A().a.b(message)
        return createComposeView(requireContext()) {
            SafeBrazilPrivatePage {
                dismiss()
            }
        }
    }

    override fun getName2() = "BRSafeAlter"
}
