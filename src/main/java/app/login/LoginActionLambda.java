/*
 * One coroutine-body class serving two jobs, fixed by the constructor used. Kind 0 finishes a
 * Google sign-in: on success it resets sync, saves the account, sets the login status and posts
 * LoginSuccess; on failure it logs out, signs out of Google and posts LoginFailure. Kind 1 watches
 * a text field and fires a one-time submit. The same Object fields hold different types per kind,
 * and create and invokeSuspend cast them back by kind. Neither path suspends; invoke runs a fresh
 * copy with Unit.
 */
package app.login;

import account.login.LoginProvider;

import account.AccountManager;

import account.LoginState;

import user.account.GoogleToken;

import user.account.UserInfo;

import app.account.SyncStateP;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.guide.AuthScreens;

import app.sync.SyncManager;

import androidx.compose.runtime.MutableState;

import coil.request.MutableStateHolder;

import email.DialogAction;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 for the Google-result constructor and 1 for the text-watch constructor. Any value other
     * than 0 takes the text-watch path.
     */
    public final int stateKind;
    /**
     * Holds a String in kind 0 and a Function0 callback in kind 1. Each of the Object fields below
     * likewise changes type with the kind.
     */
    public final Object onSubmitCallback;
    public final Object googleToken;
    public final Object formState;
    public final Object requestHolder;
    public final Object sessionData;
    public final Object activity;
    public final Object emailState;
    public final boolean isSubmit;

    /**
     * Kind 0: emailState and onSubmitCallback are Strings, formState holds the LoginViewModel, and
     * activity is used for the Google sign-out.
     */
    public LoginActionLambda(boolean isSubmit, String emailState, GoogleToken googleToken, String onSubmitCallback, LoginViewModel loginViewModel, UserInfo requestHolder, SessionData sessionData, Activity activity, Continuation completion) {
        super(2, completion);
        this.stateKind = 0;
        this.isSubmit = isSubmit;
        this.emailState = emailState;
        this.googleToken = googleToken;
        this.onSubmitCallback = onSubmitCallback;
        this.formState = loginViewModel;
        this.requestHolder = requestHolder;
        this.sessionData = sessionData;
        this.activity = activity;
    }

    /**
     * Kind 1: every value is a MutableState except onSubmitCallback. googleToken stores the
     * previous text length, formState a submitted flag, requestHolder the text, and activity the
     * dialog state.
     */
    public LoginActionLambda(boolean isSubmit, MutableState emailState, Function0 onSubmitCallback, MutableState googleToken, MutableState formState, MutableState requestHolder, MutableState sessionData, MutableState activity, Continuation completion) {
        super(2, completion);
        this.stateKind = 1;
        this.isSubmit = isSubmit;
        this.emailState = emailState;
        this.onSubmitCallback = onSubmitCallback;
        this.googleToken = googleToken;
        this.formState = formState;
        this.requestHolder = requestHolder;
        this.sessionData = sessionData;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Casts each field back to its kind's type and rebuilds through the matching constructor,
        // so the copy keeps the same kind. Passing a wrongly typed value to a constructor only
        // fails here or in invokeSuspend.
        switch (this.stateKind) {
            case 0: {
                String emailState = (String) this.emailState;
                GoogleToken googleToken = (GoogleToken) this.googleToken;
                String onSubmitCallback = (String) this.onSubmitCallback;
                LoginViewModel loginViewModel = (LoginViewModel) this.formState;
                UserInfo requestHolder = (UserInfo) this.requestHolder;
                SessionData sessionData = (SessionData) this.sessionData;
                Activity activity = (Activity) this.activity;
                return new LoginActionLambda(this.isSubmit, emailState, googleToken, onSubmitCallback, loginViewModel, requestHolder, sessionData, activity, completion);
            }
            default: {
                MutableState emailState = (MutableState) this.emailState;
                Function0 onSubmitCallback = (Function0) this.onSubmitCallback;
                MutableState googleToken = (MutableState) this.googleToken;
                MutableState formState = (MutableState) this.formState;
                MutableState requestHolder = (MutableState) this.requestHolder;
                MutableState sessionData = (MutableState) this.sessionData;
                MutableState activity = (MutableState) this.activity;
                return new LoginActionLambda(this.isSubmit, emailState, onSubmitCallback, googleToken, formState, requestHolder, sessionData, activity, completion);
            }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int kind = this.stateKind;
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation completion = (Continuation) continuation;
        // Both branches do the same thing; the kind is honoured inside create and invokeSuspend.
        switch (kind) {
            case 0: {
                return ((LoginActionLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((LoginActionLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object data) {
        boolean submitted;
        int kind = this.stateKind;
        Object loadingState = this.onSubmitCallback;
        Object authScreenState = this.activity;
        Object screenState = this.emailState;
        Object analyticsHandler = this.sessionData;
        Object tokenProvider = this.requestHolder;
        boolean submit = this.isSubmit;
        Object propertyId = this.googleToken;
        Object actionHandler = this.formState;
        switch (kind) {
            case 0: {
                LoginViewModel loginViewModel = (LoginViewModel) actionHandler;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                if (submit) {
                    SyncManager.INSTANCE.reset(true);
                    AccountManager accountManager = AccountManager.INSTANCE;
                    // The account-type code 1 marks this path; the token saved is the Google ID
                    // token, and the final String is the value captured as onSubmitCallback.
                    accountManager.saveAccount(1, (String) screenState, ((GoogleToken) propertyId).getIdToken(), (String) loadingState);
                    LoginSuccess alertTrigger = new LoginSuccess(LoginProvider.Google, (UserInfo) tokenProvider, (SessionData) analyticsHandler);
                    // Fails with NullPointerException when the view model is null, before the
                    // login status is set.
                    loginViewModel.getClass();
                    accountManager.setLoginStatus(LoginState.Login);
                    loginViewModel.loginStatus.postValue(alertTrigger);
                } else {
                    AccountManager.INSTANCE.logout();
                    // On failure the Google session tied to the captured Activity is also signed
                    // out before the failure is posted.
                    AccountManager.signOutGoogle((Activity) authScreenState);
                    loginViewModel.postResult(new LoginFailure(LoginProvider.Google));
                }
                return Unit.INSTANCE;
            }
            default: {
                Unit result;
                MutableState state = (MutableState) actionHandler;
                MutableState previousLength = (MutableState) propertyId;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                // A false isSubmit resets the watcher: the stored length goes back to 0 and the
                // submitted flag is cleared, so the next time the text reaches four characters it
                // can submit again.
                if (!submit) {
                    previousLength.setValue(0);
                    state.setValue(false);
                    result = Unit.INSTANCE;
                } else {
                    // The text state must hold a non-null String, or this throws.
                    int length = ((String) ((MutableState) tokenProvider).getValue()).length();
                    // Submit once the entered text has just reached four characters
                    submitted = !(((Boolean) state.getValue()).booleanValue()
                            || !AuthScreens.getFlagValue((MutableState) analyticsHandler)
                            || ((Number) previousLength.getValue()).intValue() >= 4 || length != 4
                            || ((MutableState) screenState).getValue() instanceof SyncStateP);
                    // Stored after the comparison above, so the test always sees the length from
                    // the previous run. Example: stored 3, text now 4, not yet submitted, flag on,
                    // and emailState not a SyncStateP, so it submits and then stores 4. On the
                    // next run with 4 characters the stored 4 blocks a repeat.
                    previousLength.setValue(length);
                    // Once set, the submitted flag stays true until a run with isSubmit false
                    // clears it. Until then, dropping below and returning to four characters does
                    // not fire again.
                    if (submitted) {
                        state.setValue(true);
                        ((MutableState) authScreenState).setValue(DialogAction.Email);
                        ((Function0) loadingState).invoke();
                    }
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
