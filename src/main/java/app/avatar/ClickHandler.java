/*
 * Routes view clicks to a ProfileChooseFragment action, chosen by the kind given at construction.
 */
package app.avatar;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ProfileChooseFragment owner;

    public ClickHandler(ProfileChooseFragment profileChooseFragment, int kind) {
        this.kind = kind;
        this.owner = profileChooseFragment;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 both open the options sheet and 2 opens the media picker. Any other value,
        // negatives included, requests camera permissions.
        switch (this.kind) {
            case 0: {
                owner.getOptionsSheet().show();
                return;
            }
            case 1: {
                owner.getOptionsSheet().show();
                return;
            }
            case 2: {
                owner.launchMediaPicker();
                return;
            }
            default: {
                owner.requestCameraPermissions();
                return;
            }
        }
    }

}
