package sync2;

import app.coroutine3.Continuation2;

public final class UserSyncContinuation extends Continuation2 {
   public Object result;
   public int state;
   public final StatisticalSync owner;

   public UserSyncContinuation(StatisticalSync owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, letting downloadChanges continue from the saved state.
      this.state |= Integer.MIN_VALUE;
      return this.owner.downloadChanges(this);
   }
}
