/*
 * Runs and then forgets the pending action when the subscription state turns true. A false value
 * leaves the holder untouched, so the action keeps waiting.
 */
package life.enerjoy.justfit.module.workout.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class OnSubscribeChanged extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Ref.ObjectRef<Runnable> $pendingAction;

    public OnSubscribeChanged(Ref.ObjectRef<Runnable> $receiver) {
        super(1);
        this.$pendingAction = $receiver;
    }

    @Override
    public Unit invoke(Boolean p1) {
        // Boxed entry point; unboxing a null Boolean throws NullPointerException here.
        invoke(p1.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isSubscribe) {
        // Even an empty holder is set to null again, so the action runs at most once per store.
        if (isSubscribe) {
            Runnable runnable = this.$pendingAction.element;
            if (runnable != null) {
                runnable.run();
            }
            this.$pendingAction.element = null;
        }
    }
}
