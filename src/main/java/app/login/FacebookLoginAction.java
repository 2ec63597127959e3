/*
 * Completes a Facebook sign-in once the outcome is known, as a coroutine body that never suspends.
 * If isLoggedIn is true, it resets sync, saves the account with the tokens and appId, sets the
 * login status and posts a LoginSuccess carrying the user and session data. Otherwise it logs out,
 * clears express login and posts a LoginFailure. invoke runs a fresh copy made by create, passing
 * it Unit.
 */
package app.login;

import account.login.LoginProvider;

import account.AccountManager;

import account.LoginState;

import user.account.ProviderToken;

import user.account.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.sync.SyncManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FacebookLoginAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isLoggedIn;
    public final LoginViewModel loginViewModel;
    public final SessionData analyticsSource;
    public final UserInfo requestData;
    public final ProviderToken providerToken;
    public final String accessToken;
    public final String appId;

    public FacebookLoginAction(boolean isLoggedIn, String accessToken, ProviderToken providerToken, String appId, LoginViewModel loginViewModel, UserInfo requestData, SessionData analyticsSource, Continuation completion) {
        super(2, completion);
        this.isLoggedIn = isLoggedIn;
        this.accessToken = accessToken;
        this.providerToken = providerToken;
        this.appId = appId;
        this.loginViewModel = loginViewModel;
        this.requestData = requestData;
        this.analyticsSource = analyticsSource;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy carries every captured value unchanged; only the completion differs, and the
        // scope argument is ignored.
        return new FacebookLoginAction(this.isLoggedIn, this.accessToken, this.providerToken, this.appId, this.loginViewModel, this.requestData, this.analyticsSource, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FacebookLoginAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(data);
        boolean loggedIn = this.isLoggedIn;
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loggedIn) {
            // Sync is reset before the new account is saved, so no sync state from an earlier
            // session remains once the login completes.
            SyncManager.INSTANCE.reset(true);
            AccountManager accountManager = AccountManager.INSTANCE;
            // The leading 2 is the account-type code this path uses; the Google path in
            // LoginActionLambda passes 1. The second token comes from providerToken.getToken(), so
            // a null providerToken throws here before anything is posted.
            accountManager.saveAccount(2, this.accessToken, this.providerToken.getToken(), this.appId);
            LoginSuccess alertTrigger = new LoginSuccess(LoginProvider.Facebook, this.requestData, this.analyticsSource);
            // Fails with NullPointerException when loginViewModel is null, before the login status
            // changes.
            loginViewModel.getClass();
            // The status is set to Login before the success event is posted, so a reader of the
            // status sees it updated by the time the event is observed.
            accountManager.setLoginStatus(LoginState.Login);
            loginViewModel.loginStatus.postValue(alertTrigger);
        } else {
            // On failure the account is logged out and express login cleared before the failure
            // result is posted.
            AccountManager.INSTANCE.logout();
            AccountManager.clearExpressLogin();
            loginViewModel.postResult(new LoginFailure(LoginProvider.Facebook));
        }
        return Unit.INSTANCE;
    }
}
