package life.enerjoy.justfit.module.debug

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.billing4.BillingFacade
import billing.PaymentState

/** The billing state as the debug menu reads it (vipState.value): the store's VIP state, NOT_SET until it is known. */
class PaymentStateValue {
    val value: PaymentState
        get() = when (BillingFacade.isVipLiveData.value) {
            null -> PaymentState.NOT_SET
            true -> PaymentState.VIP
            false -> PaymentState.NOT_VIP
        }
}

val BillingFacade.vipState: PaymentStateValue
    get() = PaymentStateValue()

/** A plain message dialog with an OK button (the debug menu's results). */
fun Context.showDialogWithTitle(title: String? = null, content: String) {
    AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
}

/** Leaves the debug page, as the back key does. */
fun Fragment.closeFragment() {
    activity?.onBackPressedDispatcher?.onBackPressed()
}
