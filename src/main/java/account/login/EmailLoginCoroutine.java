/*
 * Applies the outcome of an email login in one of two shapes chosen by kind. When isLogin is true
 * it marks the account logged in, resets sync, saves the email and password, then posts a success
 * carrying request. Otherwise it logs out and posts a failure. Kind 0 carries a UserInfo and posts
 * to loginResult; any other kind carries a UserProfile and posts to codeResult.
 */
package account.login;

import app.account.SuccessWithWay;

import app.account.CodeLoginFailed;

import app.account.SuccessUserInfo;

import app.account.AccountDataSyncFailed;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import account.AccountManager;

import account.LoginState;

import app.sync.SyncManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import user.account.UserInfo;

import user.account.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean isLogin;
    public final String email;
    public final String password;
    public final LoginViewModel viewModel;
    /**
     * Must be a UserInfo when kind is 0 and a UserProfile otherwise; create casts it, so a
     * mismatch throws ClassCastException.
     */
    public final Object request;

    public EmailLoginCoroutine(boolean isLogin, String email, String password, LoginViewModel viewModel, Object request, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.isLogin = isLogin;
        this.email = email;
        this.password = password;
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance from the captured values and the given completion, and never
        // reads value. Any kind other than 0 is rebuilt as kind 1.
        switch (this.kind) {
            case 0:

                UserInfo userInfo = (UserInfo) this.request;
                return (new EmailLoginCoroutine(this.isLogin, this.email, this.password, this.viewModel, userInfo, completion, 0));
            default:

                UserProfile userProfile = (UserProfile) this.request;
                return (new EmailLoginCoroutine(this.isLogin, this.email, this.password, this.viewModel, userProfile, completion, 1));
        }
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Both branches do the same work: they build a fresh instance through create and run it at
        // once with Unit, so each invoke starts from the captured values.
        int kind = this.kind;

        CoroutineScope p1 = (CoroutineScope) obj1;
        Continuation p2 = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((EmailLoginCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((EmailLoginCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Object request = this.request;
        String password = this.password;
        String email = this.email;
        boolean isLogin = this.isLogin;
        LoginViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:

                MutableLiveData loginResult = viewModel.loginResult;
                CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result resumed into this lambda is rethrown here, before any account
                // state changes.
                kotlin.ResultKt.throwOnFailure(obj);
                if (isLogin) {
                    // Status and saved account come before setValue, so active observers, which
                    // setValue calls at once, already see the logged-in account.
                    AccountManager.INSTANCE.setLoginStatus(LoginState.Login);
                    SyncManager.INSTANCE.reset(true);
                    AccountManager.INSTANCE.saveAccount(100, email, email, password);
                    // LiveData.setValue only works on the main thread, so this lambda has to run
                    // on a main dispatcher.
                    loginResult.setValue(new SuccessWithWay(LoginProvider.EmailSignIn, (UserInfo) request));
                } else {
                    AccountManager.INSTANCE.logout();
                    loginResult.setValue(new AccountDataSyncFailed());
                }
                return Unit.INSTANCE;

            default:

                MutableLiveData codeResult = viewModel.codeResult;
                CoroutineSingletons COROUTINE_SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same steps as kind 0, but the success wraps the UserProfile in SuccessUserInfo
                // and both outcomes go to codeResult.
                if (isLogin) {
                    AccountManager.INSTANCE.setLoginStatus(LoginState.Login);
                    SyncManager.INSTANCE.reset(true);
                    AccountManager.INSTANCE.saveAccount(100, email, email, password);
                    codeResult.setValue(new SuccessUserInfo((UserProfile) request));
                } else {
                    AccountManager.INSTANCE.logout();
                    codeResult.setValue(new CodeLoginFailed());
                }
                return Unit.INSTANCE;
        }
    }
}
