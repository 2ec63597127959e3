/*
 * Runs fragment transactions for one tagged floating fragment in a fixed container, gated by the
 * owner's lifecycle. The constructor registers the manager as an observer, so onStateChanged keeps
 * the last event in currentState. showFragmentForState reads that event before building any
 * transaction on fragmentManager.
 */
package life.enerjoy.core.fragment;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import floatui.FloatUiArgs;
import floatui.FloatUiState;

import s.x_2;

public final class FloatUiManager implements LifecycleEventObserver {
    public final int containerId;
    public final FragmentManager fragmentManager;
    /**
     * Last lifecycle event seen; null until the first event arrives.
     */
    public Lifecycle.Event currentState;

    public FloatUiManager(final int containerId, final FragmentManager fragmentManager, final LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        currentState = event;
    }

    public final <T extends FloatUiArgs> void showFragmentForState(final FloatUiState<T> state) {
        Intrinsics.checkNotNullParameter(state, "state");
        final String tag = state.factory.getTag();
        final int op = state.op;
        Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(op, "op");
        // Fragment transactions are only run while the owner is at least created and not yet paused
        if (currentState != Lifecycle.Event.ON_CREATE && currentState != Lifecycle.Event.ON_START && currentState != Lifecycle.Event.ON_RESUME) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        androidx.fragment.app.a_2 tx;
        // x_2.c maps op to a case number. In case 0, a missing tag passes a new fragment from
        // state.factory.createFragment(state.args) to e() with containerId and tag, while an
        // existing fragment gets p(). Cases 1 and 2 call m() or n() only on an existing fragment.
        switch (x_2.c(op)) {
            case 0:
                if (fragment == null) {
                    tx = new androidx.fragment.app.a_2(fragmentManager);
                    // The new-fragment path calls h() itself and returns; every other applied
                    // branch reaches the shared h() call at the end.
                    tx.e(containerId, state.factory.createFragment(state.args), tag, 1);
                    tx.h();
                    return;
                } else {
                    tx = new androidx.fragment.app.a_2(fragmentManager);
                    tx.p(fragment);
                }
                break;
            case 1:
                if (fragment != null) {
                    tx = new androidx.fragment.app.a_2(fragmentManager);
                    tx.m(fragment);
                } else {
                    return;
                }
                break;
            case 2:
                if (fragment != null) {
                    tx = new androidx.fragment.app.a_2(fragmentManager);
                    tx.n(fragment);
                } else {
                    return;
                }
                break;
            default:
                // Any other case number, or a missing fragment in cases 1 and 2, builds no
                // transaction.
                return;
        }
        tx.h();
    }
}
