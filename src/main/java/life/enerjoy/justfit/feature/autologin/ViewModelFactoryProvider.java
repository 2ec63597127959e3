package life.enerjoy.justfit.feature.autologin;

import androidx.fragment.app.p_2;

import bj.a_2;

import cj.l_2;

/**
 * Keeps the fragment and reads from it only when invoked, so the value reflects the fragment's
 * state at that moment.
 */
public final class ViewModelFactoryProvider extends l_2 implements a_2 {
    public final p_2 fragment;

    public ViewModelFactoryProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object J() {
        return this.fragment.i();
    }
}
