/*
 * Holds the suspended state of AvatarViewModel.fetchAvatarUrl. On resume it records the result,
 * sets the resumed bit and calls fetchAvatarUrl again with itself, so the function can pick up
 * where it stopped.
 */
package app.avatar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final AvatarViewModel owner;

    public ProfileLoadContinuation(AvatarViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.resumeState |= 0x80000000;
        return AvatarViewModel.fetchAvatarUrl(this.owner, this);
    }
}
