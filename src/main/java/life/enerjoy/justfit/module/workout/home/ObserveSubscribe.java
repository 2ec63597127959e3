/*
 * Handles a tap on a locked workout item by storing an action for it in the shared pending holder.
 * When the user is already subscribed the action runs at once and the holder is emptied. Otherwise
 * the fragment's activity-scoped subscription view model is handed to b_2.u, and the action waits
 * for OnSubscribeChanged or ClearPending.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.compose.ui.platform.w_2;

import billing.SubscribeManager;

import e.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import model.WorkoutItem;

import subscription.SubscribeSharedViewModel;

import u2.g_2;

public final class ObserveSubscribe extends Lambda implements Function1<WorkoutItem, Unit> {
    public final WorkoutListFragment this$0;
    public final Ref.ObjectRef<Runnable> $pendingAction;

    public ObserveSubscribe(Ref.ObjectRef<Runnable> $receiver, WorkoutListFragment workoutListFragment) {
        super(1);
        this.$pendingAction = $receiver;
        this.this$0 = workoutListFragment;
    }

    @Override
    public Unit invoke(WorkoutItem lockState) {
        w_2.M(lockState);
        // Runs at once when subscribed, otherwise after a subscription succeeds
        this.$pendingAction.element = new g_2(this.this$0, 13, lockState);
        // On this branch the method returns before reading the subscription view model, so that
        // view model is not created here.
        if (SubscribeManager.Status.subscribed) {
            Runnable runnable = this.$pendingAction.element;
            runnable.run();
            this.$pendingAction.element = null;
            return Unit.INSTANCE;
        }
        int defaultWorkoutType = WorkoutListFragment.DEFAULT_WORKOUT_TYPE;
        // getValue may create the activity-scoped view model at this point, which requires the
        // fragment to be attached.
        SubscribeSharedViewModel subscribeSharedViewModel =
                (SubscribeSharedViewModel) this.this$0.subscribeSharedViewModel.getValue();
        if (!SubscribeManager.Status.subscribed) {
            b_2.u(subscribeSharedViewModel, 6);
        }
        return Unit.INSTANCE;
    }
}
