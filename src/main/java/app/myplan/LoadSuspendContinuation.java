/*
 * Holds the suspended state of MyPlanLoader.fetchPlanSimplified, with a key slot. On resume,
 * invokeSuspend saves the value in result, sets the top bit of state while keeping its lower bits,
 * and re-enters fetchPlanSimplified(0, this) on the owner.
 */
package app.myplan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSuspendContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public final MyPlanLoader owner;
    public int state;

    public LoadSuspendContinuation(MyPlanLoader loader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchPlanSimplified(0, this);
    }
}
