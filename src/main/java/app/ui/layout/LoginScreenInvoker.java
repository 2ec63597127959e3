/*
 * Holds the eighteen inputs of ComposeUtils.GuideSubscribeSection so Compose can run that section
 * later as a two-argument function with a Composer. invoke casts its first argument to Composer
 * and forwards every stored field, in the order the section expects, followed by the composer and
 * changed flags.
 */
package app.ui.layout;

import app.subscribe.ContentChangeStyle;
import subscribe.FormField;
import subscribe.GuideChoiceInfo;
import subscribe.GuideSubscribeStyle;
import subscribe.SkusInfo;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.ui.utils.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Field declaration order differs from the constructor and the call. The constructor assigns by
 * name, so only the argument order in invoke must stay aligned with GuideSubscribeSection.
 */
public final class LoginScreenInvoker implements Function2 {
    public final boolean showToolbar;
    public final Function0<Unit> onStart;
    public final Function0<Unit> onResume;
    public final Function0<Unit> onPause;
    public final Function0<Unit> onStop;
    public final Function1<String, Unit> onResult;
    public final Function1<String, Unit> onError;
    public final Function1 onChanged;
    public final Function0<Unit> onRetry;
    public final Function1<String, Unit> onSelect;
    public final boolean enableAnimation;

    public final GuideSubscribeStyle navigator;
    public final GuideChoiceInfo theme;
    public final FormField tracker;
    public final ContentChangeStyle config;
    public final SkusInfo session;

    public final boolean enableHaptics;
    public final Function0<Boolean> onDismiss;

    /**
     * The parameter order here matches the order in which invoke passes the values to
     * GuideSubscribeSection.
     */
    public LoginScreenInvoker(
            Function0<Unit> onStart,
            Function0<Unit> onResume,
            Function0<Unit> onPause,
            Function0<Unit> onStop,
            Function1<String, Unit> onResult,
            Function1<String, Unit> onError,
            Function1 onChanged,
            Function0<Unit> onRetry,
            GuideSubscribeStyle navigator,
            Function1<String, Unit> onSelect,
            GuideChoiceInfo theme,
            FormField tracker,
            ContentChangeStyle config,
            SkusInfo session,
            boolean enableAnimation,
            boolean enableHaptics,
            boolean showToolbar,
            Function0<Boolean> onDismiss,
            int flags) {
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onResult = onResult;
        this.onError = onError;
        this.onChanged = onChanged;
        this.onRetry = onRetry;
        this.navigator = navigator;
        this.onSelect = onSelect;
        this.theme = theme;
        this.tracker = tracker;
        this.config = config;
        this.session = session;
        this.enableAnimation = enableAnimation;
        this.enableHaptics = enableHaptics;
        this.showToolbar = showToolbar;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composerState = (Composer) composer;
        // The changed flags come from ComposeRuntime.updateChangedFlags(1), as in the sign-up and
        // web branches of DeferredActionInvoker.
        int updatedFlags = ComposeRuntime.updateChangedFlags(1);
        ComposeUtils.GuideSubscribeSection(onStart, onResume, onPause, onStop, onResult, onError, onChanged, onRetry,
                navigator, onSelect, theme, tracker, config, session, enableAnimation, enableHaptics, showToolbar,
                onDismiss, composerState, updatedFlags);
        // Unit.INSTANCE is the Kotlin unit value returned to the Function2 caller.
        return Unit.INSTANCE;
    }
}
