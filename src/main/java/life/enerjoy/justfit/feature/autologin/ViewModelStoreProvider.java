package life.enerjoy.justfit.feature.autologin;

import androidx.fragment.app.p_2;

import bj.a_2;

import cj.l_2;

/**
 * Keeps the fragment and reads from it only when invoked, not at construction.
 */
public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final p_2 fragment;

    public ViewModelStoreProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object J() {
        return this.fragment.j();
    }
}
