/*
 * A dialog key listener that consumes the back key, so back does not trigger the dialog's default
 * handling; kind picks which fragment's static field is read.
 */
package app.deeplink;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.privacy.BrazilPrivacyFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final int kind;

    public BackKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both kinds return true only for KEYCODE_BACK, so all other keys keep their default
        // handling.
        switch (kind) {
            case 0: {
                int flags = AutologinConfirmFragment.defaultFlags;
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
            default: {
                int flags = BrazilPrivacyFragment.position;
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        }

    }

}
