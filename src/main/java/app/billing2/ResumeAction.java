package app.billing2;

import kotlinx.coroutines.CancellableContinuation;
// logging.Logger2 is a Kotlin typealias name (Java can't see it): the app's Logger2.
import app.util.Logger2;
import logging.Logs;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.ComposeUtils2;

/**
 * Kind 0 resumes the continuation with the default value; any other kind hands it to ComposeUtils2.resumeSafely.
 */
public final class ResumeAction implements Function0 {
    public final int kind;
    public final CancellableContinuation continuation;

    public ResumeAction(CancellableContinuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    /**
     * Always returns Unit.INSTANCE, so a caller cannot tell which path ran.
     */
    @Override
    public final Object invoke() {
        // Only 0 takes this path. Every other value, negatives included, goes to resumeSafely.
        if (kind == 0) {
            Logger2 logger = Logs.defaultLogger;
            continuation.resumeWith(common.DefaultUnit.instance);
            return Unit.INSTANCE;
        }
        ComposeUtils2.resumeSafely(continuation, null);
        return Unit.INSTANCE;
    }
}
