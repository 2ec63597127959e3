package uiutil

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Short toasts of a string resource over a page (app.subscribe2.SwitchFunction1 kind 24: the login dialog's failure). */
object Toasts {
    @JvmStatic fun show(messageId: Int, fragment: Fragment) {
        Toast.makeText(fragment.requireContext(), messageId, Toast.LENGTH_SHORT).show()
    }
}
