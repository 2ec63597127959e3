/*
 * Carries a suspended ApiHelper.postObject call between resumes, keeping its state and the value
 * it resumed with.
 */
package account.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostObjectContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ApiHelper owner;

   public PostObjectContinuation(ApiHelper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // State 2 becomes Integer.MIN_VALUE | 2; postObject then gets a null RequestData.
      this.state |= Integer.MIN_VALUE;
      return this.owner.postObject((user.account.RequestData)null, this);
   }
}
