/*
 * Captures a modifier, a long colour and a float size so that util11 SharedUtils.CountdownProgress
 * can be called again through invoke with a Composer, returning Unit.
 */
package app.guide3;

import app.util11.SharedUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coil.request.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class SpacingLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ long color;
    public final /* synthetic */ float size;

    /**
     * flags is dropped; invoke always passes the fixed value 385 to adjustChangedFlags rather than
     * anything it has captured.
     */
    public SpacingLambda(Modifier modifier, long color, float size, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = ComposeRuntime.adjustChangedFlags(385);
        SharedUtils.CountdownProgress(this.modifier, this.color, this.size, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
