// Library names: AppCompat's AlertDialog and its
// Builder; `alertController` is the dialog's controller, whose custom view the code sets.
package dialog

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The controller's custom view and spacing flag, set through the dialog's own setView. */
class AlertControllerView(private val dialog: AlertDialog) {
    var customView: View? = null
        set(value) {
            field = value
            dialog.setView(value)
        }

    /** setView without spacing leaves the view's spacing unspecified, as false asks. */
    var viewSpacingSpecified: Boolean = false
}

val AlertDialog.alertController: AlertControllerView
    get() = AlertControllerView(this)
