/*
 * Click listener that records a marketing consent answer and closes the consent activity: mode 0
 * records true, and any other mode records false.
 */
package gdpr;

import android.view.View;

import callbacks.ConsentCallbackHolder;
import life.enerjoy.gdpr.LEGdprAssentReadActivity;

public final class GdprClickListener implements View.OnClickListener {
    public final LEGdprAssentReadActivity activity;
    public final int mode;

    public GdprClickListener(LEGdprAssentReadActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        LEGdprAssentReadActivity activity = this.activity;
        switch (i) {
            case 0:
                ConsentCallbackHolder holder = activity.callbackHolder;
                // With no callbackHolder, the answer is not recorded and no dialog is dismissed,
                // but the activity still finishes.
                if (holder != null) {
                    // Consent is stored before the handler dismisses its dialog, so the stored
                    // value is already set by then.
                    GdprManager.setMarketingGranted(true);
                    ((ConsentDialogHandler) holder.handler).dismissDialogIfNotFinishing();
                }
                activity.finish();
                return;
            default:
                ConsentCallbackHolder holder2 = activity.callbackHolder;
                if (holder2 != null) {
                    GdprManager.setMarketingGranted(false);
                    ((ConsentDialogHandler) holder2.handler).dismissDialogIfNotFinishing();
                }
                activity.finish();
                return;
        }
    }
}
