package life.enerjoy.justfit.feature.autologin;

import androidx.lifecycle.Observer;

import bj.l_2;

import cj.f_2;
import cj.k_2;

import pi.a_2;

// Observer that forwards each value to a function and compares equal by that function.
public final class FunctionObserverAdapter implements Observer, f_2 {
    public final l_2 function;

    public FunctionObserverAdapter(ToastOnFailureObserver function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.l(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality holds only against another observer that exposes its function. Two adapters
        // wrapping the same function compare equal.
        if (obj instanceof Observer && (obj instanceof f_2)) {
            return k_2.a(this.function, ((f_2) obj).c());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes by the wrapped function, consistent with equals.
        return this.function.hashCode();
    }

    @Override
    public final a_2<?> c() {
        return this.function;
    }
}
