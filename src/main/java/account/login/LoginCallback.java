/*
 * Turns a success flag into a LoginFlowSuspendLambda, launched in the view model's scope with the
 * captured email, password, kind and code; invoke returns Unit without waiting for it.
 */
package account.login;

import app.coroutine.context.DelayUtils;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginCallback implements Function1 {
   public final LoginViewModel viewModel;
   public final String email;
   public final String password;
   public final int kind;
   public final String code;

   public LoginCallback(LoginViewModel viewModel, String email, String password, int kind, String code) {
      this.viewModel = viewModel;
      this.email = email;
      this.password = password;
      this.kind = kind;
      this.code = code;
   }

   @Override
   public final Object invoke(Object result) {
      // A null result throws NullPointerException on unboxing, before anything is launched.
      boolean success = (Boolean)result;
      LoginViewModel viewModel = this.viewModel;
      DelayUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginFlowSuspendLambda(success, this.email, this.password, this.kind, this.code, viewModel), 3);
      return Unit.INSTANCE;
   }
}
