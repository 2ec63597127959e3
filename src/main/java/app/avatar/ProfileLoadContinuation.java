package app.avatar;

import app.coroutine3.Continuation2;

/**
 * Continuation for fetchAvatarUrl.
 */
public final class ProfileLoadContinuation extends Continuation2 {
    public Object result;
    public int resumeState;
    public final AvatarViewModel owner;

    public ProfileLoadContinuation(AvatarViewModel viewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.resumeState |= 0x80000000;
        // Passing this continuation makes fetchAvatarUrl resume at its saved state instead of
        // starting over.
        return AvatarViewModel.fetchAvatarUrl(this.owner, this);
    }
}
