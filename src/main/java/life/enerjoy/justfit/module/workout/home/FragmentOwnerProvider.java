/*
 * Zero-argument provider that returns the fragment it was built with, every time.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $fragment;

    public FragmentOwnerProvider(Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$fragment;
    }
}
