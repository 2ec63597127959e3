package account.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import user.account.UserInfo;


public final class HandleRequestContinuation extends ContinuationImpl {
   public String email;
   public String password;
   public Object result;
   public int state;
   public UserInfo user;
   public final LoginViewModel owner;

   public HandleRequestContinuation(LoginViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      // Sets the sign bit of state and keeps the lower bits, then re-enters finishLogin
      // with null arguments and this continuation.
      return LoginViewModel.Companion.finishLogin(this.owner, (UserInfo)null, (org.json.JSONObject)null, this);
   }
}
