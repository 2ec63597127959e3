/*
 * Hosts the workout player. onCreate makes sure three ExoPlayer instances exist in static
 * WorkoutSession fields, inflates a layout whose root is a FragmentContainerView, and writes the
 * workout id and type from the launching intent into an activity-scoped WorkoutViewModel.
 * onDestroy cancels the session task, resets the session state and releases the players. Because
 * the players live in static fields, they outlive any single activity instance until onDestroy
 * clears them.
 */
package life.enerjoy.justfit.module.workout.player;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.JvmClassMappingKt;

import life.enerjoy.justfit.R;

import media.PlayerHolder;

import tasks.TaskScheduler;

import ui.EdgeToEdgeHelper;

import workout.WorkoutSession;
import workout.WorkoutSessionListener;
import workout.WorkoutSessionState;
import workout.WorkoutViewModel;

public final class WorkoutActivity extends AppCompatActivity {

    /**
     * The view model is created on the first getValue() and kept in this activity's
     * ViewModelStore, so fragments that look up WorkoutViewModel through requireActivity() get the
     * same instance.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(WorkoutViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelFactory(this), new ActivityCreationExtras(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each player is built only when its static slot is empty. Only playerOne gets a
        // WorkoutSessionListener, attached at creation, so reusing an existing player adds no
        // second listener here.
        if (WorkoutSession.playerOne == null) {
            ExoPlayer playerOne = WorkoutSession.playerOne = PlayerHolder.createPlayer();
            playerOne.addListener(new WorkoutSessionListener());
        }
        if (WorkoutSession.playerTwo == null) {
            WorkoutSession.playerTwo = PlayerHolder.createPlayer();
        }
        if (WorkoutSession.playerThree == null) {
            ExoPlayer playerThree = PlayerHolder.createPlayer();
            // setPlayWhenReady(false) is applied before the player is stored, so WorkoutSession
            // never exposes playerThree without it.
            playerThree.setPlayWhenReady(false);
            WorkoutSession.playerThree = playerThree;
        }
        View rootView = getLayoutInflater().inflate(R.layout.workout_activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a FragmentContainerView, and any other root type
        // throws ClassCastException.
        setContentView((FragmentContainerView) rootView);
        Window window = getWindow();
        // The insets controller picks the implementation matching the running API level.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        new EdgeToEdgeHelper(this).apply();
        WorkoutViewModel workoutViewModel = (WorkoutViewModel) this.viewModel$delegate.getValue();
        String stringExtra = getIntent().getStringExtra("KEY_ARG_WORKOUT_ID");
        if (stringExtra == null) {
            stringExtra = ((WorkoutViewModel) this.viewModel$delegate.getValue()).workoutId;
        }
        // An intent extra takes precedence, and without it the view model's current workoutId is
        // written back unchanged. workoutType instead falls back to 0 whenever its extra is
        // missing.
        workoutViewModel.workoutId = stringExtra;
        ((WorkoutViewModel) this.viewModel$delegate.getValue()).workoutType = getIntent().getIntExtra("KEY_ARG_WORKOUT_TYPE", 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TaskScheduler.cancel(WorkoutSession.task);
        // The session state is reset along with the players, so the next activity starts from a
        // fresh WorkoutSessionState rather than the previous workout's.
        WorkoutSession.state = new WorkoutSessionState(0);
        ExoPlayer playerOne = WorkoutSession.playerOne;
        if (playerOne != null) {
            playerOne.release();
        }
        // Nulling each field after release() makes the next onCreate build a new player instead of
        // reusing this one.
        WorkoutSession.playerOne = null;
        ExoPlayer playerTwo = WorkoutSession.playerTwo;
        if (playerTwo != null) {
            playerTwo.release();
        }
        WorkoutSession.playerTwo = null;
        ExoPlayer playerThree = WorkoutSession.playerThree;
        if (playerThree != null) {
            playerThree.release();
        }
        WorkoutSession.playerThree = null;
    }
}
