/*
 * Zero-argument provider that returns the fragment it was built with, every time.
 */
package life.enerjoy.justfit.module.workout.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment this$0;

    public FragmentProvider(Fragment $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.this$0;
    }
}
