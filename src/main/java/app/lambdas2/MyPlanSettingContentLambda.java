/*
 * Composable content lambda that draws MyPlanSettingFragment's settings content with the Composer
 * and changed-flags int that Compose passes in. The first constructor sets id 0 and the second
 * sets id 1; the second constructor's extra int is ignored.
 */
package app.lambdas2;

import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment;

public final class MyPlanSettingContentLambda implements Function2 {
    public final int id;
    public final MyPlanSettingFragment fragment;

    public MyPlanSettingContentLambda(MyPlanSettingFragment fragment) {
        id = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (id) {
            case 0:
                {
                    int flags = changed;
                    // The low two bits of the flags decide between running and skipping: flags 2
                    // makes the second argument false, while flags 3 makes it true.
                    if (coil.request.ComposerMembersKt.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                        fragment.MyPlanSettingContent(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    // Id 1 ignores the caller's flags and always runs the content with flags
                    // freshly computed from 1.
                    int updatedFlags = ComposeRuntime.updateChangedFlags(1);
                    fragment.MyPlanSettingContent(updatedFlags, composer);
                    return Unit.INSTANCE;
                }
        }
    }

    public MyPlanSettingContentLambda(MyPlanSettingFragment fragment, int i) {
        id = 1;
        this.fragment = fragment;
    }
}
