/*
 * Handles taps on the workout banner of the plan fragment. Any kind other than 0 is the tap: it is
 * ignored while the shared state is true, shows the boost screen when the selected plan is paused,
 * and otherwise asks BoostManager to run a kind 0 instance if a path is available. Kind 0 picks
 * the default path, sets the state to true, logs the click and opens the workout for that path.
 */
package app.plan.ui;

import app.boost.BoostManager;
import app.dialog.BaseDialogFragment;
import app.bridelix.animation.AlertSource;
import app.bridelix.animation.FourMinAlertManager;
import app.guide4.AppLogger;
import app.model.PathInfoData;
import app.plan2.MyPlanData;
import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class WorkoutBannerAction implements Function0 {

    public final int kind;
    public final PlanFragment owner;
    public final MutableState state;

    public WorkoutBannerAction(PlanFragment planFragment, MutableState mutableState, int i) {
        this.kind = i;
        this.owner = planFragment;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                PathInfoData selectDefaultPath = BoostManager.INSTANCE.selectDefaultPath();
                String pathId = selectDefaultPath != null ? selectDefaultPath.getPath() : null;
                // A missing default path or an empty path id ends the action without touching the
                // state, so later taps are still handled.
                if (pathId == null || pathId.length() == 0) {
                    unit = Unit.INSTANCE;
                } else {
                    // The state is set before the workout is opened; while it stays true the tap
                    // branch returns at once, so repeated taps do not open the workout twice.
                    state.setValue(Boolean.TRUE);
                    FourMinAlertManager.INSTANCE.getClass();
                    AppLogger.logEvent("ws_4min_workout_banner_clicked", null);
                    FourMinAlertManager.openWorkoutByPathId(owner, pathId, AlertSource.HOME_BANNER, new ActivityTracker(this.state, 0));
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    unit = Unit.INSTANCE;
                } else {
                    MyPlanData value = (MyPlanData) this.owner.getPlanViewModel().selectedPlanFlow.flow.getValue();
                    if (value != null && value.paused) {
                        int z = PlanPauseDialog.DEFAULT_STATE;
                        BaseDialogFragment.showDialog(AppUtils.newBoostFragment(false));
                        unit = Unit.INSTANCE;
                    } else {
                        BoostManager.INSTANCE.runIfPathAvailable(new WorkoutBannerAction(this.owner, this.state, 0));
                        unit = Unit.INSTANCE;
                    }
                }
                return unit;
        }
    }
}
