/*
 * A coroutine body that adds one Activities list row for an exercise record. Its constructor
 * captures the row's inputs, and create copies them for each run. invokeSuspend passes them
 * unchanged to one of the two add functions in ExerciseLoadCoroutineKt, chosen by kind. It has no
 * suspension point, so each run finishes in one step and returns Unit.
 */
package app.workout2;

import app.activities3.ActivitiesFragment;
import app.workout.Workout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import life.enerjoy.justfit.db.RoomExercise;
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise;

/**
 * The Activities list's late row: once a recorded exercise's workout has loaded (ExerciseSaveHandler), kind 1 adds the
 * online record's row (addWsExercise), kind 2 the local record's (addRoomExercise), if the list is still the build that
 * asked for it.
 */
public final class ExerciseLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Workout workout;
    public final int position;
    public final ActivitiesFragment fragment;
    public final int buildCount;
    public final ArrayList items;
    public final Object exercise;
    public final int kind;

    /**
     * Arity 2 matches Function2 (scope and continuation); the continuation passed here is the
     * caller's.
     */
    public ExerciseLoadCoroutine(Workout workout, int position, ActivitiesFragment fragment, int buildCount, ArrayList items, Object exercise, Continuation continuation, int kind) {
        super(2, continuation);
        this.workout = workout;
        this.position = position;
        this.fragment = fragment;
        this.buildCount = buildCount;
        this.items = items;
        this.exercise = exercise;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh copy bound to the new continuation, so one captured request can
        // run more than once; the scope value is ignored.
        return new ExerciseLoadCoroutine(workout, position, fragment, buildCount, items, exercise, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExerciseLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any row is added.
        kotlin.ResultKt.throwOnFailure(result);
        // Any kind other than 1 takes the local-record branch, and exercise must then be a
        // RoomExercise or the cast throws ClassCastException.
        if (kind == 1) {
            ExerciseLoadCoroutineKt.addWsExercise(workout, position, fragment, buildCount, items, (RoomWSExercise) exercise);
        } else {
            ExerciseLoadCoroutineKt.addRoomExercise(workout, position, fragment, buildCount, items, (RoomExercise) exercise);
        }
        return Unit.INSTANCE;
    }
}
