/*
 * Captures a modifier, a label, an int and a callback for one of two composable calls, chosen by
 * which constructor built the object. The five-argument constructor sets mode 0, which calls e_2.e
 * with count as a plain argument and flags built from 385. The four-argument constructor sets mode
 * 1, which calls SharedUtils.TopBar without count as data and uses count as the changed flags.
 */
package app.guide3;

import app.billing.SharedUtils;
import com.bumptech.glide.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class ToggleActionLambda implements Function2 {
    public final /* synthetic */ Modifier context;
    public final /* synthetic */ int count;
    public final /* synthetic */ Function0 content;
    public final /* synthetic */ String label;
    public final /* synthetic */ int mode;


    /**
     * flags is not stored; mode 0 draws its flags from a constant instead.
     */
    public ToggleActionLambda(Modifier modifier, String label, int count, Function0 content, int flags) {
        this.mode = 0;
        this.context = modifier;
        this.label = label;
        this.count = count;
        this.content = content;
    }

    public ToggleActionLambda(Modifier modifier, String label, Function0 content, int count) {
        this.mode = 1;
        this.context = modifier;
        this.label = label;
        this.content = content;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = ComposeRuntime.adjustChangedFlags(385);
                e_2.e(this.context, this.label, this.count, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch count carries the changed flags, OR-ed with 1 before adjustment,
                // and is not passed as data.
                int updateChangedFlags = ComposeRuntime.adjustChangedFlags(this.count | 1);
                SharedUtils.TopBar(this.context, this.label, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
