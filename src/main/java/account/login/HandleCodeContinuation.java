package account.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import user.account.UserProfile;


public final class HandleCodeContinuation extends ContinuationImpl {
   public String email;
   public String password;
   public Object result;
   public int state;
   public UserProfile request;
   public final LoginViewModel owner;

   public HandleCodeContinuation(LoginViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      // Sets the sign bit of state and keeps the lower bits, then re-enters handleCodeLoginSuccess
      // with null arguments and this continuation.
      return LoginViewModel.handleCodeLoginSuccess(this.owner, (UserProfile)null, (String)null, this);
   }
}
