package sync2;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import profile.ui.CallbackDispatcher;

public final class ItemSyncStateContinuation extends ContinuationImpl {
   public CallbackDispatcher step;
   public Object result;
   public int state;
   public final PlanSync owner;

   public ItemSyncStateContinuation(PlanSync owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // The state is marked as resumed above. The action list and the dispatcher are null here, so anything
      // uploadActions needs afterwards comes from this object.
      return this.owner.uploadActions((ArrayList)null, (CallbackDispatcher)null, this);
   }
}
