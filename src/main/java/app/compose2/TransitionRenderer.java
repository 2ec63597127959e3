/*
 * Draws one onboarding screen inside a Compose composition, picked by a fixed index, and supplies
 * that screen's continue callback. The callback is held in the composer's remember slot. It is
 * rebuilt only when the view model or NavController differs from the previous composition or the
 * slot is still empty; otherwise the same object is passed again, so the screen receives a stable
 * callback. Most cases use NavigationAction, whose own index picks the next step. Cases 4, 8 and 9
 * use OnboardingNavAction, whose indices follow that class's numbering. Indices 0 to 14 are
 * explicit, and every other value draws the weight screen.
 */
package app.compose2;

import activity.ActivityScreenKt;
import age.AgeScreenKt;
import bodydata.BodyDataScreenKt;
import fade.FadeScreens;
import goal.GoalScreenKt;
import height.HeightScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import motivation.MotivationScreenKt;
import app.units.OnboardingPage;
import question.QuestionScreenKt;
import render.Renderer;
import routing.NavigationKt;
import androidx.compose.runtime.Composer;
import coil.request.ComposerDefaults;
import androidx.navigation.NavController;
import app.background.OnboardingViewModel;
import weight.WeightScreenKt;

/**
 * Renders one onboarding step chosen by index and wires its continue callback to a
 * NavigationAction or OnboardingNavAction. Only the third renderTransition argument is read.
 */
public final class TransitionRenderer implements Renderer {
    /**
     * Captured into each new action and compared with composer.changed, so swapping the view model
     * forces a new callback rather than reuse of one bound to the old model.
     */
    public final OnboardingViewModel screen;
    public final NavController navigator;
    /**
     * Picks the case in renderTransition. Each value always yields the same screen and callback
     * type, so the remember slot of a given instance holds one action class.
     */
    public final int index;

    public TransitionRenderer(OnboardingViewModel screen, NavController navigator, int index) {
        this.index = index;
        this.screen = screen;
        this.navigator = navigator;
    }

    // Each case remembers its navigation callback and recreates it only when the view model or controller changes.
    @Override
    public final Object renderTransition(Object object, Object object2, Object object3, Object object4) {
        switch (this.index) {
            case 0: {
                // Casting the third argument assumes the caller passes the Composer there; any
                // other type throws ClassCastException.
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                // The non-short-circuit | makes sure changed() runs for both values in every
                // composition, so the composer consumes the same comparison slots each time. With
                // ||, a changed view model would skip the navigator check and shift the slots that
                // follow.
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                // EMPTY marks a remember slot that has never been written, as on the first
                // composition. In that case the action is created even though neither key changed.
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 20 selects NavigationAction's TripleAttractive target, the same state
                    // passed to the screen below.
                    action = new NavigationAction(screen, navigator, 20);
                    composer.updateRememberedValue(action);
                }
                // The cached action is passed on every recomposition, but the object itself
                // changes only when the keys checked above do.
                com.bumptech.glide.f_2.b(null, false, screen, TripleAttractiveState.TRIPLE_ATTRACTIVE, (Function0) action, composer, 3072);
                // Every case returns Unit.INSTANCE to satisfy the Object result type of
                // renderTransition.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 9 selects TripleHealth, matching the state this case renders.
                    action = new NavigationAction(screen, navigator, 9);
                    composer.updateRememberedValue(action);
                }
                com.bumptech.glide.f_2.b(null, false, screen, TripleHealthState.TRIPLE_HEALTH, (Function0) action, composer, 3072);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // After the loading screen, index 22 continues to BodyScanState.
                    action = new NavigationAction(screen, navigator, 22);
                    composer.updateRememberedValue(action);
                }
                // FadeScreens receives no view model or controller; it reaches navigation only
                // through the cached action.
                FadeScreens.LoadingScreen(null, (Function0) action, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 4 moves from the result screen to GenderState.
                    action = new NavigationAction(screen, navigator, 4);
                    composer.updateRememberedValue(action);
                }
                FadeScreens.ResultScreen(null, (Function0) action, composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // This index is read by OnboardingNavAction's own switch, not by
                    // NavigationAction's.
                    action = new OnboardingNavAction(screen, navigator, 1);
                    composer.updateRememberedValue(action);
                }
                // MotivationChoices gets both the view model and an OnboardingNavAction, unlike
                // the later MotivationScreen case, which gets only the action.
                motivation.MotivationScreenKt.MotivationChoices(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 14 sends GoalScreen's continue to ScheduleState.
                    action = new NavigationAction(screen, navigator, 14);
                    composer.updateRememberedValue(action);
                }
                GoalScreenKt.GoalScreen(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) object3;
                // The question singleton is fetched before the remember check. It is not part of
                // the invalidation key because it is the same object on every composition.
                FocusAreaState question = FocusAreaState.INSTANCE;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 10 targets FocusAreaState, the same question shown on this screen.
                    action = new NavigationAction(screen, navigator, 10);
                    composer.updateRememberedValue(action);
                }
                QuestionScreenKt.QuestionScreen(null, false, question, screen, (Function0) action, composer, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) object3;
                LifestyleState question = LifestyleState.INSTANCE;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 21 targets LifestyleState, matching the question shown.
                    action = new NavigationAction(screen, navigator, 21);
                    composer.updateRememberedValue(action);
                }
                QuestionScreenKt.QuestionScreen(null, false, question, screen, (Function0) action, composer, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) object3;
                ProblemAreaState question = ProblemAreaState.INSTANCE;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 8 is read by OnboardingNavAction. The same number in NavigationAction
                    // would mean ActivityLevelState, so the two classes are not interchangeable
                    // here.
                    action = new OnboardingNavAction(screen, navigator, 8);
                    composer.updateRememberedValue(action);
                }
                QuestionScreenKt.QuestionScreen(null, false, question, screen, (Function0) action, composer, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 11 is OnboardingNavAction's; in NavigationAction the same value would
                    // navigate to MotivationState.
                    action = new OnboardingNavAction(screen, navigator, 11);
                    composer.updateRememberedValue(action);
                }
                MotivationScreenKt.MotivationScreen(null, (Function0) action, composer, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 27 sends ActivityScreen's continue to AchievementState.
                    action = new NavigationAction(screen, navigator, 27);
                    composer.updateRememberedValue(action);
                }
                ActivityScreenKt.ActivityScreen(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) object3;
                // The section constant is passed to the screen but is not part of the remember
                // key; only the view model and controller invalidate the callback.
                OnboardingPage section = OnboardingPage.BodyData;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 1 continues from body data to BodyTypeState.
                    action = new NavigationAction(screen, navigator, 1);
                    composer.updateRememberedValue(action);
                }
                BodyDataScreenKt.BodyDataScreen(null, section, screen, (Function0) action, composer, 48);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 23 continues from height to ReminderState.
                    action = new NavigationAction(screen, navigator, 23);
                    composer.updateRememberedValue(action);
                }
                HeightScreenKt.HeightScreen(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 28 continues from age to WeightState.
                    action = new NavigationAction(screen, navigator, 28);
                    composer.updateRememberedValue(action);
                }
                AgeScreenKt.AgeScreen(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    // Index 15 continues from the start screen to DurationState.
                    action = new NavigationAction(screen, navigator, 15);
                    composer.updateRememberedValue(action);
                }
                NavigationKt.StartScreen(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
            // Covers every index outside 0 to 14, for example 15 or -1, and pairs WeightScreen
            // with an action going to EquipmentState through index 16.
            default: {
                Composer composer = (Composer) object3;
                OnboardingViewModel screen = this.screen;
                boolean changed = composer.changed(screen);
                NavController navigator = this.navigator;
                boolean invalid = changed | composer.changed(navigator);
                Object action = composer.rememberedValue();
                if (invalid || action == ComposerDefaults.EMPTY) {
                    action = new NavigationAction(screen, navigator, 16);
                    composer.updateRememberedValue(action);
                }
                WeightScreenKt.WeightScreen(0, screen, composer, null, (Function0) action, false);
                return Unit.INSTANCE;
            }
        }
    }
}
