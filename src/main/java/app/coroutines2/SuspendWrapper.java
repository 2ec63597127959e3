package app.coroutines2;

import app.coroutine3.RestrictedContinuation;
import app.coroutine2.Continuation2;

public final class SuspendWrapper extends RestrictedContinuation {
    public SuspendWrapper(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.a_2.B(result);
        return result;
    }
}
