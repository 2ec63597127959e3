/*
 * Observer callback that drops any action waiting on a subscription by nulling the shared holder.
 * The page result value is never read, so every emission, null included, clears it.
 */
package life.enerjoy.justfit.module.workout.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import result.SubscribePageResult;

public final class ClearPending extends Lambda<Unit> implements Function1<SubscribePageResult, Unit> {
    public final Ref.ObjectRef<Runnable> $pendingAction;

    public ClearPending(Ref.ObjectRef<Runnable> $receiver) {
        super(1);
        this.$pendingAction = $receiver;
    }

    @Override
    public Unit invoke(SubscribePageResult state) {
        this.$pendingAction.element = null;
        return Unit.INSTANCE;
    }
}
