/*
 * Holds the label and result of a suspending resolve call made on its owner. On each resume it
 * stores the result, sets the sign bit of label, and calls owner.resolve again with itself.
 */
package app.coroutine.state;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TrustpilotPromptResolver owner;

    public StateMachineContinuation(TrustpilotPromptResolver trustpilotPromptResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = trustpilotPromptResolver;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
