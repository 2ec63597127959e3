/*
 * Carries a suspended ApiHelper.postBody call between resumes, keeping its state and the value it
 * resumed with.
 */
package account.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostBodyContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final ApiHelper owner;

   public PostBodyContinuation(ApiHelper owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // State 1 becomes Integer.MIN_VALUE | 1, a negative number whose low bits still read 1.
      this.state |= Integer.MIN_VALUE;
      return this.owner.postBody((String)null, this);
   }
}
