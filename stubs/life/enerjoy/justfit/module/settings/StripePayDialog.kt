// Stand-in for the web payment dialog (a Stripe checkout; a billing service, not rebuilt here): it
// tells that payment is not available and closes, so every purchase through it stays unpaid.
package life.enerjoy.justfit.module.settings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class StripePayDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage("Payment is not available.")
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
