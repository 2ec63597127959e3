/*
 * Captures a modifier and two floats so that SharedUtils.ProgressIndicator can be called again
 * through invoke with a given Composer.
 */
package app.guide3;

import app.billing.SharedUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class PositionLambda implements Function2 {
    public final /* synthetic */ Modifier context;
    public final /* synthetic */ float startX;
    public final /* synthetic */ float startY;

    /**
     * flags is accepted but not stored; invoke always builds its flags from the constant 1.
     */
    public PositionLambda(float startX, float startY, int flags, Modifier modifier) {
        this.context = modifier;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = ComposeRuntime.adjustChangedFlags(1);
        // The argument order differs from the constructor: the two floats come first and the
        // modifier comes last.
        SharedUtils.ProgressIndicator(this.startX, this.startY, updateChangedFlags, composer, this.context);
        return Unit.INSTANCE;
    }
}
