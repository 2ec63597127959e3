/*
 * Holds the suspended state of MyPlanLoader.fetchWorkoutData, with a key slot. On resume,
 * invokeSuspend saves the value in result, sets the top bit of state without clearing its lower
 * bits, and re-enters fetchWorkoutData(0, this) on the same owner.
 */
package app.myplan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSuspendContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public final MyPlanLoader owner;
    public int state;

    public FetchSuspendContinuation(MyPlanLoader myPlanLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = myPlanLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchWorkoutData(0, this);
    }
}
