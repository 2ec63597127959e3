/*
 * Packages the arguments for one of three composable calls so the call can run later, when Compose
 * invokes this object as a two-argument function with a Composer. Each constructor fixes classId
 * and stores its arguments in the generic slots first to fifth, plus modifier and action. invoke
 * switches on classId, casts the slots back to the types that constructor stored, and forwards
 * them together with the composer. What a slot means depends on classId, so a constructor and its
 * branch in invoke must be changed together.
 */
package app.compose;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.media.PlayerController;
import androidx.navigation.NavController;
import app.screens.BoostOnboardingFragment;
import androidx.compose.ui.Modifier;
import app.ui.web.WebComposables;
import app.web.WebParcelB;

import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment;
import life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding;

public final class DeferredActionInvoker implements Function2 {
    // Selects which composable is rendered: 0 sign-up content, 1 boost onboarding, 2 web page
    public final int classId;

    /**
     * The slots are typed Object because their contents depend on classId. For 0 they hold the
     * fragment, step2, step3, actionGroup and func. For 1 they hold the fragment, onboarding,
     * controller, videoState and videoAction. For 2 they hold title, content, navController,
     * actionText and continueText.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Modifier modifier;

    /**
     * Each constructor stores its step1 here, so every variant hands this callback to its
     * composable.
     */
    public final Function0 action;

    /**
     * Sign-up variant (classId 0). step1 goes to action rather than to a slot, and invoke later
     * passes it right after modifier.
     */
    public DeferredActionInvoker(
            ThirdPartySignUpFragment fragment,
            Modifier modifier,
            Function0<Unit> step1,
            Function0<Unit> step2,
            Function0<Unit> step3,
            Function0<Unit> actionGroup,
            Function0<Unit> func,
            int flags) {
        this.classId = 0;
        this.first = fragment;
        this.modifier = modifier;
        this.action = step1;
        this.second = step2;
        this.third = step3;
        this.fourth = actionGroup;
        this.fifth = func;
    }

    /**
     * Boost onboarding variant (classId 1). The two MutableState objects and the controller are
     * kept by reference, so each invoke passes the same state holders.
     */
    public DeferredActionInvoker(
            BoostOnboardingFragment fragment,
            BoostOnboarding onboarding,
            PlayerController controller,
            MutableState videoState,
            MutableState videoAction,
            Modifier modifier,
            Function0<Unit> step1,
            int flags) {
        this.classId = 1;
        this.first = fragment;
        this.second = onboarding;
        this.third = controller;
        this.fourth = videoState;
        this.fifth = videoAction;
        this.modifier = modifier;
        this.action = step1;
    }

    /**
     * Web page variant (classId 2). invoke handles it in the default branch of its switch.
     */
    public DeferredActionInvoker(
            Modifier modifier,
            String title,
            WebParcelB content,
            NavController navController,
            String actionText,
            String continueText,
            Function0<Unit> step1,
            int flags) {
        this.classId = 2;
        this.modifier = modifier;
        this.first = title;
        this.second = content;
        this.third = navController;
        this.fourth = actionText;
        this.fifth = continueText;
        this.action = step1;
    }

    /**
     * Casts composer to Composer in every branch. Slot casts match what the constructor stored,
     * because classId is set only by the constructors. Every branch returns Unit.INSTANCE.
     */
    public final Object invoke(Object composer, Object changed) {
        switch (classId) {
            case 0:
                {
                    ThirdPartySignUpFragment fragment = (ThirdPartySignUpFragment) first;
                    Function0 step2 = (Function0) second;
                    Function0 step3 = (Function0) third;
                    Function0 actionGroup = (Function0) fourth;
                    Function0 func = (Function0) fifth;
                    Composer composerState = (Composer) composer;
                    // The changed-flags argument comes from ComposeRuntime.updateChangedFlags(1);
                    // the web branch does the same, while the onboarding branch passes 3137.
                    int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                    // The call order differs from storage order: action (step1) sits between
                    // modifier and step2.
                    fragment.SignUpContent(modifier, this.action, step2, step3, actionGroup, func, composerState,
                            updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BoostOnboardingFragment fragment = (BoostOnboardingFragment) first;
                    BoostOnboarding onboarding = (BoostOnboarding) second;
                    PlayerController controller = (PlayerController) third;
                    MutableState videoState = (MutableState) fourth;
                    MutableState videoAction = (MutableState) fifth;
                    Composer composerState = (Composer) composer;
                    int defaultFlags = BoostOnboardingFragment.DEFAULT_FLAGS;
                    int updatedFlags = ComposeRuntime.updateChangedFlags(3137);
                    // Here modifier and action follow the four onboarding arguments, whereas in
                    // the sign-up and web calls modifier comes first.
                    fragment.OnboardingContent(onboarding, controller, videoState, videoAction, modifier, this.action,
                            composerState, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String title = (String) first;
                    WebParcelB content = (WebParcelB) second;
                    NavController navController = (NavController) third;
                    String actionText = (String) fourth;
                    String continueText = (String) fifth;
                    Composer composerState = (Composer) composer;
                    int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                    // modifier comes first, then the five slots in order, then action, then the
                    // composer and flags.
                    WebComposables.WebPage(modifier, title, content, navController, actionText, continueText,
                            this.action, composerState, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
