/*
 * Adapts a Kotlin Function1 to an androidx.lifecycle Observer so the dialog can observe loginState
 * with ToastOnFailureObserver. onChanged passes each value straight through, and both equality and
 * hash code come from the wrapped function.
 */
package life.enerjoy.justfit.feature.autologin;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

// Observer that forwards each value to a function and compares equal by that function.
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserverAdapter(ToastOnFailureObserver function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // It is equal only to an object that is both an Observer and a FunctionAdapter with an
        // equal delegate, so two adapters around the same ToastOnFailureObserver instance are
        // equal.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
