package app.coroutine.state;

public final class StateMachineContinuation extends Hb.c_2 {
    public Object result;
    public int label;
    public final TrustpilotPromptResolver owner;

    public StateMachineContinuation(TrustpilotPromptResolver trustpilotPromptResolver, Hb.c_2 continuation) {
        super(continuation);
        this.owner = trustpilotPromptResolver;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering resolve. The lower bits still hold the
        // stored state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
