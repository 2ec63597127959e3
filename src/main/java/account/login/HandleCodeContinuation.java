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
      // Sets the sign bit of state and keeps the lower bits, then re-enters finishSessionLogin
      // with null arguments and this continuation.
      return LoginViewModel.Companion.finishSessionLogin(this.owner, (UserProfile)null, (org.json.JSONObject)null, this);
   }
}
