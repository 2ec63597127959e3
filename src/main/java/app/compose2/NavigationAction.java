/*
 * A no-argument callback that moves the onboarding flow to one step, chosen by the index fixed at
 * construction. It hands the view model, the NavController and a singleton state object to
 * NavigationKt.navigate. Two cases can close the flow with finish(false) instead: case 0 does so
 * when planReady is false, and case 7 does so when the shared OnboardingSession reports the
 * account's first page. TransitionRenderer builds these objects and gives them to screens as
 * continue callbacks. Each invocation returns Unit.INSTANCE.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import routing.NavigationKt;
import androidx.navigation.NavController;
import viewmodel.OnboardingSession;
import app.background.OnboardingViewModel;

/**
 * Implements Function0 without a type argument, so invoke is declared to return Object, though
 * every branch returns Unit.INSTANCE.
 */
public final class NavigationAction implements Function0 {
    public final OnboardingViewModel screen;
    public final NavController navigator;
    /**
     * Picks the case in invoke. Values 0 to 28 each have a target, and any other value, such as 29
     * or -1, falls to the default TripleWeight step.
     */
    public final int index;

    public NavigationAction(OnboardingViewModel screen, NavController navigator, int index) {
        this.index = index;
        this.screen = screen;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // No case keeps state between calls; each only forwards the stored view model and
        // controller, so invoking the same action twice repeats the same navigation or finish.
        switch (this.index) {
            case 0: {
                OnboardingViewModel screen = this.screen;
                // planReady is read when the action runs, not when it is built, so a flag set
                // after construction still counts. With index 0 and planReady false, the flow
                // finishes rather than navigating.
                if (screen.planReady) {
                    NavigationKt.navigate(screen, this.navigator, PlanReadyState.INSTANCE);
                } else {
                    screen.finish(false);
                }
                // Both branches reach this return, so the caller gets Unit whether the flow
                // navigated or finished.
                return Unit.INSTANCE;
            }
            case 1:
                NavigationKt.navigate(this.screen, this.navigator, BodyTypeState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                NavigationKt.navigate(this.screen, this.navigator, AgeState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                NavigationKt.navigate(this.screen, this.navigator, GoalState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                NavigationKt.navigate(this.screen, this.navigator, GenderState.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                NavigationKt.navigate(this.screen, this.navigator, HeightState.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                NavigationKt.navigate(this.screen, this.navigator, TargetWeightState.INSTANCE);
                return Unit.INSTANCE;
            case 7: {
                // From the account's first page the flow closes instead of starting at the welcome step.
                OnboardingPage page = OnboardingSession.getInstance().getPage();
                OnboardingPage firstPage = OnboardingPage.Accout_FirstPage;
                OnboardingViewModel screen = this.screen;
                // The page comes from the OnboardingSession singleton on every call. The same
                // action can therefore close the flow on one call and go to WELCOME on another.
                if (page == firstPage) {
                    screen.finish(false);
                } else {
                    // WELCOME is the only WelcomeState instance the code here creates.
                    NavigationKt.navigate(screen, this.navigator, WelcomeState.WELCOME);
                }
                return Unit.INSTANCE;
            }
            case 8:
                NavigationKt.navigate(this.screen, this.navigator, ActivityLevelState.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                NavigationKt.navigate(this.screen, this.navigator, TripleHealthState.TRIPLE_HEALTH);
                return Unit.INSTANCE;
            case 10:
                NavigationKt.navigate(this.screen, this.navigator, FocusAreaState.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                NavigationKt.navigate(this.screen, this.navigator, MotivationState.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                NavigationKt.navigate(this.screen, this.navigator, WeightEfficiencyState.WEIGHT_EFFICIENCY);
                return Unit.INSTANCE;
            case 13:
                NavigationKt.navigate(this.screen, this.navigator, ExperienceState.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                NavigationKt.navigate(this.screen, this.navigator, ScheduleState.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                NavigationKt.navigate(this.screen, this.navigator, DurationState.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                NavigationKt.navigate(this.screen, this.navigator, EquipmentState.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                NavigationKt.navigate(this.screen, this.navigator, HabitsState.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                NavigationKt.navigate(this.screen, this.navigator, SleepState.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                NavigationKt.navigate(this.screen, this.navigator, DietState.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                NavigationKt.navigate(this.screen, this.navigator, TripleAttractiveState.TRIPLE_ATTRACTIVE);
                return Unit.INSTANCE;
            case 21:
                NavigationKt.navigate(this.screen, this.navigator, LifestyleState.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                NavigationKt.navigate(this.screen, this.navigator, BodyScanState.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                NavigationKt.navigate(this.screen, this.navigator, ReminderState.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                NavigationKt.navigate(this.screen, this.navigator, NotificationState.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                NavigationKt.navigate(this.screen, this.navigator, SummaryState.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                NavigationKt.navigate(this.screen, this.navigator, ProgressState.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                NavigationKt.navigate(this.screen, this.navigator, AchievementState.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                NavigationKt.navigate(this.screen, this.navigator, WeightState.WEIGHT);
                return Unit.INSTANCE;
            // Catches every index not listed above, so an unlisted value navigates to
            // TRIPLE_WEIGHT instead of throwing.
            default:
                NavigationKt.navigate(this.screen, this.navigator, TripleWeightState.TRIPLE_WEIGHT);
                return Unit.INSTANCE;
        }
    }
}
