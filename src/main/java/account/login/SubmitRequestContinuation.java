package account.login;

import app.coroutine3.Continuation2;

public final class SubmitRequestContinuation extends Continuation2 {
   public Object result;
   public int state;
   public final ApiHelper owner;

   public SubmitRequestContinuation(ApiHelper owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of state and keeps the lower bits, then re-enters submitRequest with
      // this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.owner.submitRequest(null, this);
   }
}
