/*
 * Applies the outcome of a web login to the account and to the view model's loginResult. On
 * isLogin it marks the account logged in, resets sync, saves the account and posts a
 * SuccessWithWay for LoginProvider.Web. Otherwise it logs out and posts AccountDataSyncFailed.
 * Both paths return Unit without suspending.
 */
package account.login;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.lifecycle.MutableLiveData;

import account.AccountManager;

import account.LoginState;

import app.account.SuccessWithWay;

import app.account.AccountDataSyncFailed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.sync.SyncManager;

import user.account.UserInfo;

import user.account.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean isLogin;
   public final String email;
   public final String password;
   public final LoginViewModel viewModel;

   public WebLoginCoroutine(boolean isLogin, String email, String password, LoginViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.isLogin = isLogin;
      this.email = email;
      this.password = password;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      boolean isLogin = this.isLogin;
      String email = this.email;
      String password = this.password;
      LoginViewModel viewModel = this.viewModel;
      return new WebLoginCoroutine(isLogin, email, password, viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 is cast to CoroutineScope, so any other argument throws ClassCastException; a fresh
      // instance then runs at once with Unit.
      return (Object)((WebLoginCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      MutableLiveData loginResult = this.viewModel.loginResult;
      CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result resumed into this lambda is rethrown before any account state changes.
      kotlin.ResultKt.throwOnFailure(value);
      if (this.isLogin) {
         AccountManager accountManager = AccountManager.INSTANCE;
         accountManager.setLoginStatus(LoginState.Login);
         SyncManager.INSTANCE.reset(true);
         String email = this.email;
         String password = this.password;
         // Here email fills one slot and password fills the last two.
         accountManager.saveAccount(3, email, password, password);
         // The UserInfo is built from email and password alone, with id 0L and the other fields
         // empty, false or null; setValue requires the main thread.
         loginResult.setValue(new SuccessWithWay(LoginProvider.Web, new UserInfo(0L, email, "", false, new UserSession(password), kotlin.collections.CollectionsKt.emptyList(), null, null, "")));
      } else {
         AccountManager.INSTANCE.logout();
         loginResult.setValue(new AccountDataSyncFailed());
      }

      return Unit.INSTANCE;
   }
}
