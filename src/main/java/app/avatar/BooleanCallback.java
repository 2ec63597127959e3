/*
 * Reacts to a Boolean outcome for a ProfileChooseFragment. The kind picks which view-model flag to
 * reset and what to start next; a false outcome does nothing.
 */
package app.avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1 {
    public final int kind;
    public final ProfileChooseFragment owner;

    public BooleanCallback(ProfileChooseFragment profileChooseFragment, int kind) {
        this.kind = kind;
        this.owner = profileChooseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 clears isUploading, then requests camera permissions. Every other kind clears
        // isRefreshing, then opens the media picker. The cast throws if the argument is not a
        // Boolean.
        switch (kind) {
            case 0: {
                if (((Boolean) obj).booleanValue()) {
                    owner.getProfileViewModel().isUploading().postValue(Boolean.FALSE);
                    owner.requestCameraPermissions();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (((Boolean) obj).booleanValue()) {
                    owner.getProfileViewModel().isRefreshing().postValue(Boolean.FALSE);
                    owner.launchMediaPicker();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
