/*
 * FlowCollector that, for each emitted Workout, launches an ExerciseLoadCoroutine on the main
 * scope with its stored index, owning fragment, sessionId, items and exercise. Type 0 treats the
 * exercise as a RoomWSExercise and other types as a RoomExercise, so the stored object must match
 * its type or emit throws ClassCastException. emit returns without suspending, so the launched
 * work runs after the collector has moved on.
 */
package app.activities3;

import app.coroutine.context.DelayUtils;
import kotlin.coroutines.Continuation;
import app.workout.Workout;
import app.workout2.ExerciseLoadCoroutine;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;

import kotlin.Unit;

import life.enerjoy.justfit.db.RoomExercise;
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise;

public final class ExerciseSaveHandler implements FlowCollector {
  public final int type;
  public final int index;
  public final ActivitiesFragment owner;
  public final int sessionId;
  public final ArrayList items;
  public final Object exercise;

  public ExerciseSaveHandler(int i, ActivitiesFragment activitiesFragment, int i2, ArrayList arrayList, Object obj, int i3) {
    this.type = i3;
    this.index = i;
    this.owner = activitiesFragment;
    this.sessionId = i2;
    this.items = arrayList;
    this.exercise = obj;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    switch (this.type) {
      case 0:
        Workout currentWorkout = (Workout) obj;
        // The last constructor argument picks the loader body: 1 for this row kind, 2 for the
        // other.
        DelayUtils.launch(DelayUtils.mainScope(), null, null, new ExerciseLoadCoroutine(currentWorkout, this.index, this.owner, this.sessionId, this.items, (RoomWSExercise) this.exercise, null, 1), 3);
        return Unit.INSTANCE;
      default:
        Workout currentWorkout2 = (Workout) obj;
        DelayUtils.launch(DelayUtils.mainScope(), null, null, new ExerciseLoadCoroutine(currentWorkout2, this.index, this.owner, this.sessionId, this.items, (RoomExercise) this.exercise, null, 2), 3);
        return Unit.INSTANCE;
    }
  }
}
