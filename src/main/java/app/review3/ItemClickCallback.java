/*
 * Turns a one-argument callback and a captured ContinuationForPostBody into a no-argument action
 * that hands the item to the callback. Kind 0, the only kind the two-argument constructor sets,
 * skips the call when the item is null. Every other kind calls the callback with the item even if
 * it is null.
 */
package app.review3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickCallback implements Function0 {
    public final Function1 callback;

    public final ContinuationForPostBody item;

    public final int kind;

    public ItemClickCallback(ContinuationForPostBody item, Function1 callback) {
        kind = 0;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ContinuationForPostBody postBodyLocal = item;
                // This null check applies only to kind 0.
                if (postBodyLocal != null) {
                    callback.invoke(postBodyLocal);
                }
                return Unit.INSTANCE;
            case 1: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            case 3: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets the caller choose the kind; any kind other than 0 drops the null check.
     */
    public ItemClickCallback(Function1 callback, ContinuationForPostBody item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }
}
