/*
 * Runs one of two short coroutine bodies for a ReviewViewModel, chosen by the kind number fixed at
 * construction. Kind 0 copies the host's progress figures, step and pending count, plus the
 * current time, into an ExerciseData and saves it to one of two stores, picked by
 * PremiumState.isVip(). Any other kind builds a PostWorkoutFeedbackConfig from remote config when
 * the host reports a pending plan completion. Neither body suspends, so invokeSuspend returns its
 * value directly.
 */
package app.activities2;

import app.achievement.WsLocalDataSource;

import app.config2.RemoteConfigReader;

import app.main.ui.PremiumState;

import app.ui.effects.EventTracker;

import app.workout3.FeedbackPosition;
import app.workout3.PostWorkoutFeedbackConfig;
import app.workout3.RoomTrainingRepository;
import app.workout3.WorkoutSettings;

import results.VersionResult;

import workout.ExerciseData;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public final ReviewViewModel host;

    public FeedbackCoroutine(ReviewViewModel vm, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.host = vm;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                return new FeedbackCoroutine(host, continuation, 0);
            default:
                return new FeedbackCoroutine(host, continuation, 1);
        }

    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Both branches do the same thing: create an instance for this continuation and run its
        // body at once, with Unit as the resumed value.
        switch (kind) {
            case 0:
                return ((FeedbackCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FeedbackCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failed Result; a normal start passes Unit
                // through.
                kotlin.ResultKt.throwOnFailure(result);
                VersionResult stats = host.computeDownloadProgress();
                int completed = stats.completed;
                String workoutId = host.defaultWorkoutId;
                int step = host.currentStep;
                // The host fields are read when the body runs, not when the coroutine was created,
                // so the record reflects that moment.
                ExerciseData exercise = new ExerciseData(completed, workoutId, stats.total, step, stats.progress, host.pendingCount, System.currentTimeMillis());
                // VIP users store into the online source, everyone else into the local repository.
                (PremiumState.isVip() ? WsLocalDataSource.INSTANCE : RoomTrainingRepository.INSTANCE).saveExercise(exercise);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // With no pending plan completion, a default-constructed config is returned, and
                // no event is logged or flag written.
                if (host.isPlanCompletionPending()) {
                    WorkoutSettings settings = WorkoutSettings.instance;
                    settings.getClass();
                    boolean postWorkoutFeedbackUserMatched = settings.getPostWorkoutFeedbackUserMatched();
                    FeedbackPosition feedbackPosition = null;
                    // The stored flag makes the event fire once: the first run sets it to true,
                    // and later runs skip this block.
                    if (!postWorkoutFeedbackUserMatched) {
                        ((EventTracker) host.requestScheduler.handler).invoke("PostWorkoutFeedback_User_Matched", null);
                        settings = WorkoutSettings.instance;
                        boolean value = true;
                        settings.setPostWorkoutFeedbackUserMatched(value);
                    }

                    RemoteConfigReader config = RemoteConfigReader.INSTANCE;
                    // Enabled defaults to false and the position name to "after_done" when remote
                    // config has no value.
                    boolean postWorkoutFeedbackEnabled = RemoteConfigReader.getBoolean("issue-a4kti1fwf", "post_workout_feedback_enabled", false);
                    String positionName = RemoteConfigReader.getString("issue-a4kti1fwf", "post_workout_feedback_position", "after_done");

                    // Returns on the first entry whose key equals the configured name exactly
                    // (case-sensitive String.equals).
                    Iterator iterator = FeedbackPosition.getEntries().iterator();

                    while (iterator.hasNext()) {
                        Object position = iterator.next();
                        if (((FeedbackPosition) position).key.equals(positionName)) {
                            return new PostWorkoutFeedbackConfig(postWorkoutFeedbackEnabled, (FeedbackPosition) position);
                        }
                    }

                    // Reached only when no entry matched, so an unrecognised position name falls
                    // back to AfterDone and keeps the enabled flag.
                    if (feedbackPosition == null) {
                        feedbackPosition = FeedbackPosition.AfterDone;
                    }

                    return new PostWorkoutFeedbackConfig(postWorkoutFeedbackEnabled, feedbackPosition);
                } else {
                    return new PostWorkoutFeedbackConfig();
                }
            }
        }

    }
}
