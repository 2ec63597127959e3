/*
 * Holds the suspended state of MyPlanManager.loadBedWorkoutPlans for one owner. On resume,
 * invokeSuspend stores the delivered value in result, sets the top bit of state while keeping its
 * lower bits, and calls that method again with this frame.
 */
package app.myplan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendContinuation extends ContinuationImpl {
    public Object result;
    public final MyPlanManager owner;
    public int state;

    public CacheSuspendContinuation(MyPlanManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return MyPlanManager.loadBedWorkoutPlans(this.owner, this);
    }
}
