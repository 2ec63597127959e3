/*
 * Runs one of eight player commands as a coroutine body, chosen by stateKind and fed the captured
 * enabled flag. invoke builds a fresh copy through create and runs invokeSuspend at once with
 * Unit, and no branch ever suspends. The copy keeps the same kind whenever it is 0 to 7. Kinds 0
 * to 3 call setPlaying. Kind 4 sets the repeat mode to 0 or 1. Kind 6 sets it to 0 or 2. Kind 5
 * and all other values set playWhenReady.
 */
package app.form;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.media.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleEnabledAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read in both create and invokeSuspend, so it fixes which command a copy runs. Values outside
     * 0 to 6 act as 7.
     */
    public final int stateKind;
    public final PlayerController listener;
    /**
     * Turned into 1 or 0 in invokeSuspend; kinds 4 and 6 need it as a number, not a boolean.
     */
    public final boolean enabled;

    public ToggleEnabledAction(PlayerController listener, boolean enabled, Continuation continuation2, int stateKind) {
        super(2, continuation2);
        this.stateKind = stateKind;
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        switch (this.stateKind) {
            case 0: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 0);
            }
            case 1: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 1);
            }
            case 2: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 2);
            }
            case 3: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 3);
            }
            case 4: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 4);
            }
            case 5: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 5);
            }
            case 6: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 6);
            }
            default: {
                boolean enabled = this.enabled;
                return new ToggleEnabledAction(listener, enabled, continuation2, 7);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int kind = this.stateKind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((ToggleEnabledAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object data) {
        int kind = this.stateKind;
        // Example: enabled true gives 1. Kind 4 then calls setRepeatMode(1), and kind 6 calls
        // setRepeatMode(2). With enabled false, both kinds pass 0.
        int enabledFlag = this.enabled ? 1 : 0;
        PlayerController listener = this.listener;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If data carries a failure result, this rethrows it before any player call is
                // made.
                kotlin.ResultKt.throwOnFailure(data);
                listener.setPlaying(enabledFlag != 0);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                listener.setPlaying(enabledFlag != 0);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                listener.setPlaying(enabledFlag != 0);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                listener.setPlaying(enabledFlag != 0);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                // Passes the 0/1 flag directly as the repeat mode instead of mapping it.
                listener.player.setRepeatMode(enabledFlag);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                listener.player.setPlayWhenReady(enabledFlag != 0);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                // Maps true to mode 2 and false to mode 0; 1 is never produced by this branch.
                listener.player.setRepeatMode(enabledFlag != 0 ? 2 : 0);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(data);
                listener.player.setPlayWhenReady(enabledFlag != 0);
                return Unit.INSTANCE;
            }
        }
    }
}
