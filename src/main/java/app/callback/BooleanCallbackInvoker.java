/*
 * Combines a one-argument callback and a stored flag into a no-argument action that reports a
 * Boolean derived from the flag, with the rule chosen by kind.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackInvoker implements Function0 {
    public final boolean filteredSearch;
    public final int kind;
    public final Function1 onLoadingStateChanged;

    /**
     * This form always selects kind 0, the toggle branch.
     */
    public BooleanCallbackInvoker(Function1 function1, boolean z) {
        this.kind = 0;
        this.onLoadingStateChanged = function1;
        this.filteredSearch = z;
    }

    public BooleanCallbackInvoker(boolean z, Function1 function1, int i) {
        this.kind = i;
        this.filteredSearch = z;
        this.onLoadingStateChanged = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Sends the inverse of the flag: a stored true sends false.
                this.onLoadingStateChanged.invoke(Boolean.valueOf(!this.filteredSearch));
                return Unit.INSTANCE;
            // Kind 1 sends true only when the flag is false, and every other kind sends false only
            // when it is true; otherwise the callback is not called.
            case 1:
                if (!this.filteredSearch) {
                    this.onLoadingStateChanged.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                if (this.filteredSearch) {
                    this.onLoadingStateChanged.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
