package account.login;

import user.account.UserInfo;

import app.coroutine3.Continuation2;

public final class HandleRequestContinuation extends Continuation2 {
   public String email;
   public String password;
   public Object result;
   public int state;
   public UserInfo user;
   public final LoginViewModel owner;

   public HandleRequestContinuation(LoginViewModel owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      // Sets the sign bit of state and keeps the lower bits, then re-enters handleLoginSuccess
      // with null arguments and this continuation.
      return LoginViewModel.handleLoginSuccess(this.owner, (UserInfo)null, (String)null, this);
   }
}
