/*
 * Packs the arguments of one of nine composable screen calls into a single Function2, with kind
 * picking the screen, so the call can be handed to Compose as content. Each constructor decides
 * which object goes into which of five untyped slots, and invoke casts the slots back in the
 * matching order. A constructor and its switch case must therefore be changed together. invoke
 * receives the Composer and an Integer of changed flags. Every kind except 2 ignores those flags
 * and passes a fixed value from ComposeRuntime.updateChangedFlags instead; kind 2 uses them to
 * decide whether to draw or skip.
 */
package app.screens;

import analysis.AnalysisStep;

import app.anim.LoadingScreen;
import app.anim.ProfileHeader;
import app.anim.RouteScreen;
import app.avatar.AvatarViewModel;
import app.background.OnboardingViewModel;
import app.model.AccountInfoData;
import app.model.PathInfoData;
import app.plan.recommend.BodyFilter;
import app.review3.FeedbackViewsKt;
import app.review3.TrustpilotGateUiState;
import app.util8.AppHelpers;
import app.workout4.WorkoutSelectViewModel;
import account.login.LoginViewModel;
import onboarding.BodyProfileViewModel;

import app.lambda.ui.StateCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.justfit.module.settings.DeleteAccountDialog;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import coil.request.ComposerDefaults;
import coil.request.EmptyMarker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import steps.AnalysisStepsKt;

import androidx.compose.ui.Modifier;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the switch case in invoke. Each constructor fixes it, except the seven-argument
     * constructor, which takes it from its caller.
     */
    public final int kind;
    /**
     * The five slots below have no fixed meaning; what they hold depends on kind. For example,
     * callback holds a PathConfig for kind 6, and modifier holds a MutableState for kind 2.
     */
    public final Object third;
    public final Object modifier;
    public final Object callback;
    public final Object first;
    public final Object second;

    /**
     * Kind 1: first is the ProgressModifierLambda whose drawIntroSection is called, second the
     * BoostOnboarding and third the MutableState. The trailing int here is not stored, as in every
     * constructor that takes one.
     */
    public ComposableLambda(ProgressModifierLambda progressModifierLambda, life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding boostOnboarding, MutableState mutableState, Modifier modifier2, Function0 function0, int i) {
        this.kind = 1;
        this.first = progressModifierLambda;
        this.second = boostOnboarding;
        this.third = mutableState;
        this.modifier = modifier2;
        this.callback = function0;
    }

    /**
     * The caller supplies kind. Only kinds 4 and 5 cast third to AccountInfoData and callback to
     * Function0, as stored here. For kind 4, first must be a BodyFilter and second a PathConfig.
     * For kind 5, first must be a PathConfig and second a PathInfoData. A non-null value of
     * another type makes invoke throw ClassCastException.
     */
    public ComposableLambda(Modifier modifier, Object obj, Object obj2, AccountInfoData accountInfoData, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = obj;
        this.second = obj2;
        this.third = accountInfoData;
        this.callback = function0;
    }

    /**
     * kind 2: the modifier slot holds the second MutableState, not a Modifier. The order is
     * first, modifier, second, third for steps one to four.
     */
    public ComposableLambda(Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 2;
        this.callback = function0;
        this.first = mutableState;
        this.modifier = mutableState2;
        this.second = mutableState3;
        this.third = mutableState4;
    }

    /**
     * Kind 3: the Function1 goes into first and the Function0 into callback, and case 3 reads them
     * back in the argument order of AppHelpers.showGuideScreen.
     */
    public ComposableLambda(Modifier modifier, Function0 function0, Function1 function1, AvatarViewModel avatarViewModel, OnboardingViewModel onboardingViewModel, int i) {
        this.kind = 3;
        this.modifier = modifier;
        this.callback = function0;
        this.first = function1;
        this.second = avatarViewModel;
        this.third = onboardingViewModel;
    }

    /**
     * Kind 7: the two Function1 values are kept in order in second then third. FeedbackScreen
     * takes them by position, so swapping the slots would swap the two callbacks.
     */
    public ComposableLambda(TrustpilotGateUiState trustpilotGateUiState, Function1 function1, Function1 function12, Function0 function0, Modifier modifier2, int i) {
        this.kind = 7;
        this.first = trustpilotGateUiState;
        this.second = function1;
        this.third = function12;
        this.callback = function0;
        this.modifier = modifier2;
    }

    /**
     * Kind 6: the PathConfig goes into the callback slot rather than a Function0, and case 6 reads
     * it from there as the third argument of LoadingContent.
     */
    public ComposableLambda(Modifier modifier2, BodyProfileViewModel bodyProfileViewModel, life.enerjoy.justfit.lanvafen.appserver.body.PathConfig pathConfig, PathInfoData pathInfoData, AccountInfoData accountInfoData, int i) {
        this.kind = 6;
        this.modifier = modifier2;
        this.first = bodyProfileViewModel;
        this.callback = pathConfig;
        this.second = pathInfoData;
        this.third = accountInfoData;
    }

    /**
     * Kind 8 has no case of its own and is handled by default. Here third holds the second
     * Function0, which Content receives after callback.
     */
    public ComposableLambda(DeleteAccountDialog deleteAccountDialog, Modifier modifier2, LoginViewModel loginViewModel, Function0 function0, Function0 function02, int i) {
        this.kind = 8;
        this.first = deleteAccountDialog;
        this.modifier = modifier2;
        this.second = loginViewModel;
        this.callback = function0;
        this.third = function02;
    }

    /**
     * Kind 0: the arguments of BoostDetailKt.boostDetailScreen, which case 0 passes back in this
     * same order.
     */
    public ComposableLambda(life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining boostTraining, Function0 function0, Modifier modifier2, WorkoutSelectViewModel workoutSelectViewModel, StateViewModel stateViewModel, int i) {
        this.kind = 0;
        this.first = boostTraining;
        this.callback = function0;
        this.modifier = modifier2;
        this.second = workoutSelectViewModel;
        this.third = stateViewModel;
    }

    /**
     * Copies the five slots to locals once, then each case casts them for its kind. obj is the
     * Composer and obj2 the changed-flags Integer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.third;
        Object obj4 = this.callback;
        Object obj5 = this.second;
        Object obj6 = this.modifier;
        Object obj7 = this.first;
        switch (i) {
            case 0:
                life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining boostTraining = (life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining) obj7;
                Function0 function0 = (Function0) obj4;
                Modifier modifier2 = (Modifier) obj6;
                WorkoutSelectViewModel workoutSelectViewModel = (WorkoutSelectViewModel) obj5;
                StateViewModel stateViewModel = (StateViewModel) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only checked to be an Integer: a null throws
                // NullPointerException and another type throws ClassCastException. The value
                // itself is ignored, and the fixed result of updateChangedFlags(1) goes to the
                // screen instead.
                int iC = ComposeRuntime.updateChangedFlags(1);
                BoostDetailKt.boostDetailScreen(boostTraining, function0, modifier2, workoutSelectViewModel, stateViewModel, composer, iC);
                return Unit.INSTANCE;
            case 1:
                ProgressModifierLambda progressModifierLambda = (ProgressModifierLambda) obj7;
                life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding boostOnboarding = (life.enerjoy.justfit.lanvafen.appserver.body.BoostOnboarding) obj5;
                MutableState mutableState = (MutableState) obj3;
                Modifier modifier22 = (Modifier) obj6;
                Function0 function02 = (Function0) obj4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int defaultFlags = ProgressModifierLambda.DEFAULT_FLAGS;
                // drawIntroSection is an instance method, so the stored ProgressModifierLambda is
                // the receiver. This kind, like kind 4, passes updateChangedFlags(49) rather than
                // (1).
                progressModifierLambda.drawIntroSection(boostOnboarding, mutableState, modifier22, function02, composer2, ComposeRuntime.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 2:
                Function0 function09 = (Function0) obj4;
                State readableState = (MutableState) obj7;
                MutableState mutableState2 = (MutableState) obj6;
                MutableState mutableState3 = (MutableState) obj5;
                MutableState mutableState4 = (MutableState) obj3;
                Composer composer3 = (Composer) obj;
                // Kind 2 is the only case that reads the flags. Bit 0, and whether the low two
                // bits differ from 2, go to shouldExecute. When it returns false, skipToGroupEnd
                // moves past the group without drawing.
                int iIntValue = ((Integer) obj2).intValue();
                if (coil.request.ComposerMembersKt.shouldExecute(composer3, 1 & iIntValue, (iIntValue & 3) != 2)) {
                    // Draws four analysis rows in order, each showing one state's Boolean and
                    // given a callback built on the next state. Row one reads first and wraps the
                    // modifier-slot state, row two reads that and wraps second, and row three
                    // reads second and wraps third. Row four reads third and calls the stored
                    // Function0.
                    AnalysisStep analysisStep = AnalysisStep.AnalyzingProfile;
                    boolean booleanValue = ((Boolean) readableState.getValue()).booleanValue();
                    // Each rememberedValue call reads the next remembered slot of this group. The
                    // three remember blocks must keep this order and count, or a later
                    // recomposition would get a callback built for another row.
                    Object remembered = composer3.rememberedValue();
                    Object empty = ComposerDefaults.Empty;
                    // On first composition the slot holds ComposerDefaults.Empty, so a
                    // StateCallback is created and stored; later recompositions reuse that same
                    // instance.
                    if (remembered == empty) {
                        remembered = new StateCallback(mutableState2, 11);
                        composer3.updateRememberedValue(remembered);
                    }
                    AnalysisStepsKt.AnalysisStepRow(null, analysisStep, booleanValue, null, (Function0) remembered, composer3, 24624);
                    AnalysisStep analysisStep2 = AnalysisStep.AdaptingWorkoutArea;
                    boolean booleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                    Object remembered2 = composer3.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new StateCallback(mutableState3, 12);
                        composer3.updateRememberedValue(remembered2);
                    }
                    AnalysisStepsKt.AnalysisStepRow(null, analysisStep2, booleanValue2, null, (Function0) remembered2, composer3, 24624);
                    AnalysisStep analysisStep3 = AnalysisStep.CalculatingMetabolism;
                    boolean booleanValue3 = ((Boolean) mutableState3.getValue()).booleanValue();
                    Object remembered3 = composer3.rememberedValue();
                    if (remembered3 == empty) {
                        remembered3 = new StateCallback(mutableState4, 13);
                        composer3.updateRememberedValue(remembered3);
                    }
                    AnalysisStepsKt.AnalysisStepRow(null, analysisStep3, booleanValue3, null, (Function0) remembered3, composer3, 24624);
                    // The last row needs no remembered wrapper because the stored Function0 is
                    // passed as it is.
                    AnalysisStepsKt.AnalysisStepRow(null, AnalysisStep.AdjustingActivityLevel, ((Boolean) mutableState4.getValue()).booleanValue(), null, function09, composer3, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Modifier modifier23 = (Modifier) obj6;
                Object obj8 = obj4;
                Function0 function03 = (Function0) obj8;
                Function1 function1 = (Function1) obj7;
                AvatarViewModel avatarViewModel = (AvatarViewModel) obj5;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppHelpers.showGuideScreen(modifier23, function03, function1, avatarViewModel, onboardingViewModel, composer4, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier24 = (Modifier) obj6;
                // Kinds 4 and 5 both pass a Modifier, a PathConfig, an AccountInfoData and a
                // Function0. Kind 4 takes its PathConfig from second and adds a BodyFilter from
                // first, while kind 5 takes the PathConfig from first and a PathInfoData from
                // second.
                BodyFilter bodyFilter = (BodyFilter) obj7;
                life.enerjoy.justfit.lanvafen.appserver.body.PathConfig pathConfig = (life.enerjoy.justfit.lanvafen.appserver.body.PathConfig) obj5;
                AccountInfoData accountInfoData = (AccountInfoData) obj3;
                Function0 function04 = (Function0) obj4;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                RouteScreen.showRoute(modifier24, bodyFilter, pathConfig, accountInfoData, function04, composer5, ComposeRuntime.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 5:
                Modifier modifier25 = (Modifier) obj6;
                life.enerjoy.justfit.lanvafen.appserver.body.PathConfig pathConfig2 = (life.enerjoy.justfit.lanvafen.appserver.body.PathConfig) obj7;
                PathInfoData pathInfoData = (PathInfoData) obj5;
                AccountInfoData accountInfoData2 = (AccountInfoData) obj3;
                Function0 function05 = (Function0) obj4;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileHeader.showHeader(modifier25, pathConfig2, pathInfoData, accountInfoData2, function05, composer6, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Modifier modifier26 = (Modifier) obj6;
                BodyProfileViewModel bodyProfileViewModel = (BodyProfileViewModel) obj7;
                life.enerjoy.justfit.lanvafen.appserver.body.PathConfig pathConfig3 = (life.enerjoy.justfit.lanvafen.appserver.body.PathConfig) obj4;
                PathInfoData pathInfoData2 = (PathInfoData) obj5;
                AccountInfoData accountInfoData3 = (AccountInfoData) obj3;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                LoadingScreen.LoadingContent(modifier26, bodyProfileViewModel, pathConfig3, pathInfoData2, accountInfoData3, composer7, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                TrustpilotGateUiState trustpilotGateUiState = (TrustpilotGateUiState) obj7;
                Function1 function12 = (Function1) obj5;
                Function1 function13 = (Function1) obj3;
                Function0 function06 = (Function0) obj4;
                Modifier modifier27 = (Modifier) obj6;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                FeedbackViewsKt.FeedbackScreen(trustpilotGateUiState, function12, function13, function06, modifier27, composer8, ComposeRuntime.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            // Runs for kind 8 and for any kind without its own case. The casts assume the slot
            // layout of the kind 8 constructor.
            default:
                DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog) obj7;
                Modifier modifier28 = (Modifier) obj6;
                LoginViewModel loginViewModel = (LoginViewModel) obj5;
                Function0 function07 = (Function0) obj4;
                Function0 function08 = (Function0) obj3;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int defaultState = DeleteAccountDialog.DEFAULT_STATE;
                // Content is called on the stored DeleteAccountDialog with the view model, then
                // callback, then third. Swapping the two Function0 slots would swap what the
                // dialog runs.
                deleteAccountDialog.Content(modifier28, loginViewModel, function07, function08, composer9, ComposeRuntime.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
