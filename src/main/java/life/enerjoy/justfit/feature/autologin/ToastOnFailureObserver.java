package life.enerjoy.justfit.feature.autologin;

import android.widget.Toast;

import cj.l_2;

import login.LoginState;

import pi.p_2;

import res.Strings;

// Closes the dialog once the login finishes; on failure a toast is shown first.
public final class ToastOnFailureObserver extends l_2 implements bj.l_2 {
    public final AutologinConfirmDialog dialog;

    public ToastOnFailureObserver(AutologinConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object l(Object obj) {
        LoginState state = (LoginState) obj;
        // States other than Success and Failure leave the dialog open.
        if (state instanceof LoginState.Success) {
            this.dialog.e0();
        }
        if (state instanceof LoginState.Failure) {

            // The toast is shown before closing. 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.dialog.Y(), Strings.get(life.enerjoy.justfit.R.string.autologin_fail), 0).show();
            this.dialog.e0();
        }

        return p_2.a;
    }
}
