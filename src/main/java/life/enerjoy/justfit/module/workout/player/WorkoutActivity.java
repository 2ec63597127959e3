package life.enerjoy.justfit.module.workout.player;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import d3.n1_2;
import d3.o1_2;
import d3.p1_2;
import d3.r1_2;

import f.h_2;

import life.enerjoy.justfit.R;

import media.PlayerHolder;

import p7.k0_2;

import tasks.TaskScheduler;

import ud.y_2;

import ui.EdgeToEdgeHelper;

import workout.WorkoutSession;
import workout.WorkoutSessionListener;
import workout.WorkoutSessionState;
import workout.WorkoutViewModel;

/**
 * Screen hosting a workout. The three players live in static WorkoutSession fields, so onCreate
 * and onDestroy own their creation and teardown.
 */
public final class WorkoutActivity extends h_2 {

    /**
     * Built at field initialisation, before onCreate. Each producer passed here calls into the
     * activity only when the ViewModel is first requested.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(y_2.a(WorkoutViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelFactory(this), new ActivityCreationExtras(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Players are created only when absent, so a later onCreate reuses any player that
        // onDestroy has not cleared.
        if (WorkoutSession.playerOne == null) {
            k0_2 playerOne = WorkoutSession.playerOne = PlayerHolder.createPlayer();
            // The listener is attached only when the player is first created, so each playerOne
            // instance gets exactly one listener.
            playerOne.l.a(new WorkoutSessionListener());
        }
        if (WorkoutSession.playerTwo == null) {
            WorkoutSession.playerTwo = PlayerHolder.createPlayer();
        }
        if (WorkoutSession.playerThree == null) {
            k0_2 playerThree = PlayerHolder.createPlayer();
            // t0(false) is applied before the player is stored, so WorkoutSession never exposes
            // playerThree without it.
            playerThree.t0(false);
            WorkoutSession.playerThree = playerThree;
        }
        View rootView = getLayoutInflater().inflate(R.layout.workout_activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be a FragmentContainerView, or this cast throws ClassCastException.
        setContentView((FragmentContainerView) rootView);
        Window window = getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the insets controller implementation matching the running API level.
        (sdkInt >= 30 ? new r1_2(window) : sdkInt >= 26 ? new p1_2(window) : sdkInt >= 23 ? new o1_2(window) : new n1_2(window))
                .x(true);
        new EdgeToEdgeHelper(this).apply();
        WorkoutViewModel workoutViewModel = (WorkoutViewModel) this.viewModel$delegate.getValue();
        String stringExtra = getIntent().getStringExtra("KEY_ARG_WORKOUT_ID");
        // When the intent has no workout id, the ViewModel's current workoutId is kept rather than
        // replaced with null.
        if (stringExtra == null) {
            stringExtra = ((WorkoutViewModel) this.viewModel$delegate.getValue()).workoutId;
        }
        workoutViewModel.workoutId = stringExtra;
        ((WorkoutViewModel) this.viewModel$delegate.getValue()).workoutType = getIntent().getIntExtra("KEY_ARG_WORKOUT_TYPE", 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the task and resets state before the players are torn down.
        TaskScheduler.cancel(WorkoutSession.task);
        WorkoutSession.state = new WorkoutSessionState(0);
        k0_2 playerOne = WorkoutSession.playerOne;
        if (playerOne != null) {
            playerOne.o0();
        }
        // Nulling each field after o0() makes the next onCreate build a new player instead of
        // reusing this one.
        WorkoutSession.playerOne = null;
        k0_2 playerTwo = WorkoutSession.playerTwo;
        if (playerTwo != null) {
            playerTwo.o0();
        }
        WorkoutSession.playerTwo = null;
        k0_2 playerThree = WorkoutSession.playerThree;
        if (playerThree != null) {
            playerThree.o0();
        }
        WorkoutSession.playerThree = null;
    }
}
