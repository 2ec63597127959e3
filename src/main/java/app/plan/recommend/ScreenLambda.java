/*
 * Compose content lambda of two arguments that forwards its captured values to one of three
 * screens: the onboarding screen for kind 0, the plan detail fragment's content for kind 1, and
 * the workout detail screen otherwise. Each constructor sets kind and spreads its arguments over
 * the shared generic fields. Which field holds which value differs per constructor, so invoke
 * casts each field back to the type that constructor stored. Only the first argument, the
 * composer, is used, and the second is ignored.
 */
package app.plan.recommend;

import app.model.AccountInfoData;
import app.model.PathInfoData;
import app.ui.workout2.WorkoutComposables;
import app.workout2.ScreenViewModel;
import app.workout4.WorkoutActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig;
import life.enerjoy.justfit.lanvafen.plan.detail.WSPlanDetailFragment;
import onboarding.BodyProfileViewModel;

public final class ScreenLambda implements Function2 {
    // Selects which screen this shared lambda renders; set by the constructor used.
    public final int kind;
    /**
     * Kind 0 stores the caller's changed flags here, while kinds 1 and 2 store an int that is
     * passed on to the screen as an ordinary argument.
     */
    public final int flags;
    public final Object nav;
    public final Object owner;
    public final Object viewModel;
    public final Object state;
    public final Object detailState;
    public final Object actions;
    public final Function0 onBack;

        /**
         * Kind 0 constructor. The field names do not match what is stored: nav gets the Modifier,
         * owner the NavController and actions the AccountInfoData.
         */
        public ScreenLambda(androidx.compose.ui.Modifier $navController, androidx.navigation.NavController $viewModel, BodyProfileViewModel $updateSkipPopUpTo, PathConfig $onboardingControl, PathInfoData $previousEntry, AccountInfoData $onNext, Function0 $currentEntry, int $$changed) {
            this.kind = 0;
                this.nav = $navController;
                this.owner = $viewModel;
                this.viewModel = $updateSkipPopUpTo;
                this.state = $onboardingControl;
                this.detailState = $previousEntry;
                this.actions = $onNext;
                this.onBack = $currentEntry;
                this.flags = $$changed;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            switch (this.kind) {
                case 0:
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    // Sets bit 0 of the saved flags before passing them through M0.b_2.C; for
                    // example, flags 6 becomes 7.
                    int $changed = flags | 1;
                    int $$changed = M0.b_2.C($changed);
                    OnboardingScreen.showScreen((androidx.compose.ui.Modifier) nav, (androidx.navigation.NavController) owner, (BodyProfileViewModel) viewModel, (PathConfig) state, (PathInfoData) detailState, (AccountInfoData) actions, (Function0) onBack, composer, $$changed);
                    return Unit.INSTANCE;
                case 1:
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                    // Kind 1 saved no changed flags, so it passes the constant 1 through M0.b_2.C.
                    int $changed2 = 1 | 1;
                    int $$changed2 = M0.b_2.C($changed2);
                    ((WSPlanDetailFragment) owner).renderContent((androidx.compose.ui.Modifier) nav, (PathConfig) state, (AccountInfoData) actions, (PathInfoData) detailState, flags, (Function0) onBack, (Function0) viewModel, composer2, $$changed2);
                    return Unit.INSTANCE;
                default:
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) p1;
                    int $changed3 = 1 | 1;
                    int $$changed3 = M0.b_2.C($changed3);
                    // For this kind nav and owner hold Strings, and detailState and actions hold
                    // Function1 callbacks.
                    WorkoutComposables.WorkoutDetailScreen((String) nav, flags, (String) owner, (WorkoutActionViewModel) viewModel, (ScreenViewModel) state, (Function0) onBack, (Function1) detailState, (Function1) actions, composer3, $$changed3);
                    return Unit.INSTANCE;
            }
        }

        /**
         * Kind 1 constructor. The trailing int is ignored, and the second Function0 goes into
         * viewModel, which invoke passes as the last callback.
         */
        public ScreenLambda(WSPlanDetailFragment $navController, androidx.compose.ui.Modifier $viewModel, PathConfig $updateSkipPopUpTo, AccountInfoData $onboardingControl, PathInfoData $previousEntry, int $onNext, Function0 $currentEntry, Function0 $$changed, int i) {
            this.kind = 1;
                this.owner = $navController;
                this.nav = $viewModel;
                this.state = $updateSkipPopUpTo;
                this.actions = $onboardingControl;
                this.detailState = $previousEntry;
                this.flags = $onNext;
                this.onBack = $currentEntry;
                this.viewModel = $$changed;
        }

        /**
         * Kind 2 constructor. The trailing int is ignored, and the int second argument goes into
         * flags.
         */
        public ScreenLambda(String $navController, int $this$EnergyText, String $collectAsStateWithLifecycle, WorkoutActionViewModel $workoutActionViewModel, ScreenViewModel $$dirty, Function0 $stateVal, Function1 $content, Function1 $viewModel, int i) {
            this.kind = 2;
                this.nav = $navController;
                this.flags = $this$EnergyText;
                this.owner = $collectAsStateWithLifecycle;
                this.viewModel = $workoutActionViewModel;
                this.state = $$dirty;
                this.onBack = $stateVal;
                this.detailState = $content;
                this.actions = $viewModel;
        }
}
