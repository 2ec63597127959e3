/*
 * Deferred composable call that draws AppUtils.Glow with a stored radius, alpha and modifier when
 * handed a composer.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlowDrawAction implements Function2 {
   public final float alpha;
   public final float radius;
   public final int changed;
   public final androidx.compose.ui.Modifier modifier;

   public GlowDrawAction(float radius, float alpha, int changed, androidx.compose.ui.Modifier modifier) {
      this.radius = radius;
      this.alpha = alpha;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The stored changed flags get bit 0 forced on before conversion; the incoming integer is
      // only unboxed, which throws if it is null.
      AppUtils.Glow(this.radius, this.alpha, M0.b_2.C(this.changed | 1), composer, this.modifier);
      return Unit.INSTANCE;
   }
}
