/*
 * Carries the suspended state of StatisticalSync.downloadChanges. Each resume stores the incoming
 * value in result and passes this object back, so the function continues from its saved step.
 */
package sync2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSyncContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final StatisticalSync owner;

   public UserSyncContinuation(StatisticalSync owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the continuation as resumed, so downloadChanges reuses it rather than
      // creating a new one.
      this.state |= Integer.MIN_VALUE;
      return this.owner.downloadChanges(this);
   }
}
