/*
 * Player listener that, when playback reports state 4 or 10, stores Unit.INSTANCE in the cache of
 * the fragment's encourage view model as a signal with no payload. All other states are ignored,
 * and each matching state change stores it again.
 */
package app.workout.review;

import kotlin.Unit;

import app.activities2.StateViewModel;
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneEncourageFragment;
import androidx.media3.common.Player;

public final class WorkoutDoneListener implements Player.Listener {
  public final WorkoutDoneEncourageFragment fragment;

  public WorkoutDoneListener(WorkoutDoneEncourageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
    if (state != 4 && state != 10) {
      return;
    }
    WorkoutDoneEncourageFragment fragment = this.fragment;
    ((StateViewModel) fragment.getEncourageViewModel()).cache.setValue(Unit.INSTANCE);
  }
}
