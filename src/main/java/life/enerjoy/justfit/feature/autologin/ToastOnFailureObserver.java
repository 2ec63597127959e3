/*
 * Handles login results from AccountLoginViewModel's loginState: it reports the outcome to
 * AutologinManager and closes the dialog. Any LoginState that is neither Success nor Failure
 * leaves the dialog open and does nothing.
 */
package life.enerjoy.justfit.feature.autologin;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import login.LoginState;
import app.deeplink.AutologinManager;


import app.ui2.StringResources;

// Closes the dialog once the login finishes; on failure a toast is shown first.
public final class ToastOnFailureObserver extends Lambda implements Function1 {
    public final AutologinConfirmDialog dialog;

    public ToastOnFailureObserver(AutologinConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginState state = (LoginState) obj;
        if (state instanceof LoginState.Success) {
            AutologinManager.INSTANCE.notifyAutoLoginEnd(true);
            this.dialog.dismiss();
        }
        if (state instanceof LoginState.Failure) {

            // The short toast (length 0) is shown before dismiss, while requireContext still finds
            // the fragment attached; requireContext throws if the fragment is not attached.
            Toast.makeText(this.dialog.requireContext(), StringResources.get(life.enerjoy.justfit.R.string.autologin_fail), 0).show();
            AutologinManager.INSTANCE.notifyAutoLoginEnd(false);
            this.dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
