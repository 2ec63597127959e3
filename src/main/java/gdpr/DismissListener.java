/*
 * Dialog dismiss listener that passes the GDPR state, read from GdprManager when the dialog is
 * dismissed, to the activity's logUserFontInfo; both modes do the same.
 */
package gdpr;

import android.content.DialogInterface;

import life.enerjoy.justfit.main.MainActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final int mode;

    public DismissListener(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = this.mode;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                // The state is read here, not at construction, so any change made while the dialog
                // was open is included.
                activity.logUserFontInfo(GdprManager.Companion.getState());
                return;
            default:
                activity.logUserFontInfo(GdprManager.Companion.getState());
                return;
        }
    }

}
