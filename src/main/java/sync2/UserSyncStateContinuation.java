package sync2;

import app.coroutine3.Continuation2;
import profile.ui.CallbackDispatcher;

public final class UserSyncStateContinuation extends Continuation2 {
   public CallbackDispatcher step;
   public Object result;
   public int state;
   public final StatisticalSync owner;

   public UserSyncStateContinuation(StatisticalSync owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // The state is marked as resumed above. Both dispatchers are null here, so anything
      // uploadActions needs afterwards comes from this object.
      return this.owner.uploadActions((CallbackDispatcher)null, (CallbackDispatcher)null, this);
   }
}
