/*
 * One click-listener class shared by many workout-player controls, with the action code given at
 * construction choosing the behaviour. Most codes act through the fragment's play view model:
 * sending a PlayCommand, running an action, or toggling the player. Codes 0 to 4 first read the
 * current WorkoutPlayUiState and do nothing while its feedback is non-null; codes 5 to 13 skip
 * that check. Any code outside 0 to 13 behaves like 7 and sends RESUME.
 */
package app.workout.review;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.compose3.LambdaDispatcher;
import app.db.query.BlurSnapshot;
import app.fragment.PageOperation;
import app.fragment.ViewEventType;
import app.model.type.ActionType;
import app.model.type.WorkoutPlayUiState;
import app.workout.Action;
import app.workout.ExerciseType;
import life.enerjoy.justfit.module.workout.player.WorkoutPlayFragment;
import uistate.StateHolder;
import workout2.PlayCommand;

public final class WorkoutPlayClickListener implements View.OnClickListener {
   public final WorkoutPlayFragment fragment;
   public final int action;

   public WorkoutPlayClickListener(WorkoutPlayFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   public void onClick(View view) {
      Action currentAction;
      switch(this.action) {
      case 0:
         WorkoutPlayFragment backFragment = this.fragment;
         // Codes 0 and 1 run identical steps: a finished workout exits at once, otherwise playback
         // is paused first and then a PLAY_BACK Show page operation is emitted.
         if (((WorkoutPlayUiState) ((StateHolder) backFragment.getPlayViewModel().store.stateHolder).state.getValue()).getFeedback() == null) {
            if (backFragment.getWorkoutViewModel().isFinished) {
               backFragment.exitWorkout(false);
            } else {
               backFragment.getPlayViewModel().handleCommand(PlayCommand.PAUSE);
               backFragment.getWorkoutViewModel().pageOperations.setValue(new PageOperation(ActionType.PLAY_BACK, ViewEventType.Show));
            }
         }
         break;
      case 1:
         WorkoutPlayFragment closeFragment = this.fragment;
         if (((WorkoutPlayUiState) ((StateHolder) closeFragment.getPlayViewModel().store.stateHolder).state.getValue()).getFeedback() == null) {
            if (closeFragment.getWorkoutViewModel().isFinished) {
               closeFragment.exitWorkout(false);
            } else {
               closeFragment.getPlayViewModel().handleCommand(PlayCommand.PAUSE);
               closeFragment.getWorkoutViewModel().pageOperations.setValue(new PageOperation(ActionType.PLAY_BACK, ViewEventType.Show));
            }
         }
         break;
      case 2:
         WorkoutPlayFragment rotateFragment = this.fragment;
         if (((WorkoutPlayUiState) ((StateHolder) rotateFragment.getPlayViewModel().store.stateHolder).state.getValue()).getFeedback() == null && !rotateFragment.getWorkoutViewModel().isFinished) {
            BlurSnapshot snapshot = rotateFragment.getPlayViewModel().orientationController;
            ((Handler) snapshot.viewSource).removeCallbacks((DelayedRunnable) snapshot.listener);
            ((Handler) snapshot.viewSource).removeCallbacksAndMessages(snapshot);
            if (snapshot.isAutoRotateEnabled()) {
               ((Handler) snapshot.viewSource).postAtTime(new DelayedRunnable(snapshot, 1), snapshot, SystemClock.uptimeMillis() + 500L);
            } else {
               ((RotationListener) snapshot.bitmap).disable();
            }

            // Configuration orientation 2 is landscape, so landscape requests portrait (1), and
            // anything else, including undefined, requests landscape (0).
            if (rotateFragment.getResources().getConfiguration().orientation == 2) {
               rotateFragment.requireActivity().setRequestedOrientation(1);
            } else {
               rotateFragment.requireActivity().setRequestedOrientation(0);
            }
         }
         break;
      case 3:
         WorkoutPlayFragment actionFragment = this.fragment;
         if (((WorkoutPlayUiState) ((StateHolder) actionFragment.getPlayViewModel().store.stateHolder).state.getValue()).getFeedback() == null) {
            actionFragment.getPlayViewModel().runAction(new WorkoutPlayLambda(actionFragment, 1));
         }
         break;
      case 4:
         WorkoutPlayFragment infoFragment = this.fragment;
         if (((WorkoutPlayUiState) ((StateHolder) infoFragment.getPlayViewModel().store.stateHolder).state.getValue()).getFeedback() == null) {
            currentAction = ((WorkoutPlayUiState) ((StateHolder) infoFragment.getPlayViewModel().store.stateHolder).state.getValue()).currentStep.action;
            // Code 4 does nothing before the player has started or while the current step's action
            // type is rest; the UI state is read again here to get the current step.
            if (infoFragment.playerStarted && currentAction.getActionType() != ExerciseType.rest) {
               infoFragment.getPlayViewModel().runAction(new LambdaDispatcher(16, infoFragment, currentAction));
            }
         }
         break;
      case 5:
         this.fragment.getPlayViewModel().handleCommand(PlayCommand.PREVIOUS);
         break;
      case 6:
         this.fragment.getPlayViewModel().handleCommand(PlayCommand.NEXT);
         break;
      case 7:
         this.fragment.getPlayViewModel().handleCommand(PlayCommand.RESUME);
         break;
      case 8:
      case 9:
         this.fragment.exitWorkout(false);
         break;
      case 10:
      case 11:
         WorkoutPlayFragment toggleFragment = this.fragment;
         // Codes 10 and 11 toggle the player directly instead of sending a PlayCommand, so neither
         // the feedback check nor the finished check applies to them.
         if (toggleFragment.getPlayViewModel().player.isPlaying()) {
            toggleFragment.getPlayViewModel().player.pause();
         } else {
            toggleFragment.getPlayViewModel().player.play();
         }
         break;
      case 12:
         this.fragment.getPlayViewModel().handleCommand(PlayCommand.PREVIOUS);
         break;
      case 13:
         this.fragment.getPlayViewModel().handleCommand(PlayCommand.NEXT);
         break;
      default:
         this.fragment.getPlayViewModel().handleCommand(PlayCommand.RESUME);
      }

   }
}
