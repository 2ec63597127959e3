/*
 * Deferred composable call that draws AppUtils.SizedFlame with a stored size and modifier.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedDrawAction implements Function2 {
   public final float size;
   public final androidx.compose.ui.Modifier modifier;

   public SizedDrawAction(float size, androidx.compose.ui.Modifier modifier, int changed) {
      this.size = size;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Flags are always derived from 1, independent of the constructor's changed argument and of
      // the integer handed to invoke.
      int changedFlags = M0.b_2.C(1);
      AppUtils.SizedFlame(this.size, changedFlags, composer, this.modifier);
      return Unit.INSTANCE;
   }
}
