/*
 * Applies a true or false answer to the account. On true it wipes stored account data, signs out
 * of Google, sets the status to NotLogin and then posts AccountStateC2. On false it posts
 * AccountStateA and leaves the account as it is. Kind 0 posts to signupResult; any other kind
 * posts to verifyResult.
 */
package account.login;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import account.AccountManager;

import account.LoginState;

import app.account.AccountStateA;

import app.account.AccountStateC2;

import app.billing2.UserDataStore;

import app.mainthread.MainThreadHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogoutResultCallback implements Function1 {
   public final int kind;
   public final LoginViewModel viewModel;
   public final Activity activity;

   public LogoutResultCallback(LoginViewModel viewModel, Activity activity, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      // The logout's sync (UserDataStore.syncAll) and the deletion's answer end on worker threads, and the account's
      // LiveData are set on the main thread: the result is handed on there, as MultiLambda hands the login's sync result.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         // The posted call runs on the main looper, so it passes this check and reaches the
         // switch; the caller gets Unit before the result is applied.
         MainThreadHelper.mainHandler.post(() -> invoke(result));
         return Unit.INSTANCE;
      }
      switch(this.kind) {
         case 0: {
            MutableLiveData liveData = this.viewModel.signupResult;
            // A null result throws NullPointerException when unboxed.
            if ((Boolean)result) {
               AccountManager accountManager = AccountManager.INSTANCE;
               // Local data, login flag and Google sign-in are cleared before the LiveData is set,
               // so observers woken by setValue find the account already gone.
               accountManager.getPrefs().clearAll();
               AccountManager.loggedIn.setValue(false);
               UserDataStore.INSTANCE.clearAll(true);
               AccountManager.clearExpressLogin();
               AccountManager.signOutGoogle(this.activity);
               accountManager.setLoginStatus(LoginState.NotLogin);
               liveData.setValue(AccountStateC2.instance);
            } else {
               liveData.setValue(AccountStateA.instance);
            }

            return Unit.INSTANCE;
         }
         default: {
            // Same steps as kind 0; only the outcome goes to verifyResult.
            MutableLiveData liveData = this.viewModel.verifyResult;
            if ((Boolean)result) {
               AccountManager accountManager = AccountManager.INSTANCE;
               accountManager.getPrefs().clearAll();
               AccountManager.loggedIn.setValue(false);
               UserDataStore.INSTANCE.clearAll(true);
               AccountManager.clearExpressLogin();
               AccountManager.signOutGoogle(this.activity);
               accountManager.setLoginStatus(LoginState.NotLogin);
               liveData.setValue(AccountStateC2.instance);
            } else {
               liveData.setValue(AccountStateA.instance);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
