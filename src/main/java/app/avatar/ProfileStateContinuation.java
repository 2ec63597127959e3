/*
 * Continuation for AvatarViewModel.updateAvatarPath. Each resume stores the incoming result and
 * sets the resumed bit. It then re-enters updateAvatarPath with null, false and itself, which lets
 * that call see it is being resumed and carry on from its saved state.
 */
package app.avatar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preferences.SharedPrefs;

public final class ProfileStateContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int resumeState;
    public final AvatarViewModel owner;
    public String tag;

    public ProfileStateContinuation(AvatarViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.resumeState |= 0x80000000;
        SharedPrefs prefs = AvatarViewModel.Companion.getAccountStore();
        return this.owner.updateAvatarPath(null, false, this);
    }
}
