package toast

import android.content.Context
import android.view.Window
import android.widget.Toast
import life.enerjoy.justfit.R

/**
 * The "no network" notice (ConsentClickHandler action 1, the plan's start button while offline):
 * show(toast, window) shows the network error text over [window]'s screen, shortly. The workout
 * starts anyway; this only tells the user.
 */
class NoNetworkToast(@JvmField val context: Context, @JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun show(toast: NoNetworkToast, window: Window?) {
            Toast.makeText(window?.context ?: toast.context, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
    }
}
