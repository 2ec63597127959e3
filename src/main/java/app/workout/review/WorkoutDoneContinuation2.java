/*
 * Holds the suspended state of WorkoutDoneFragment.awaitSaveJob, keeping a job, a state slot and
 * an int flag field across suspension points. On resume, invokeSuspend stores the incoming value
 * and re-enters awaitSaveJob with this same continuation, so that method can tell a resumption
 * from a first call.
 */
package app.workout.review;

import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment;

public final class WorkoutDoneContinuation2 extends ContinuationImpl {
    public Job job;
    public Object state;
    public int result;
    public final WorkoutDoneFragment fragment;

    public WorkoutDoneContinuation2(WorkoutDoneFragment workoutDoneFragment, ContinuationImpl complete) {
        super(complete);
        this.fragment = workoutDoneFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // sign bit marks this call as a resumption
        this.result |= Integer.MIN_VALUE;
        return WorkoutDoneFragment.awaitSaveJob(this.fragment, this);
    }
}
