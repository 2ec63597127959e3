/*
 * Captures a size, a target and change flags, and at invoke time dispatches on kind to one of
 * three drawing calls: AppUtils.Flame for kind 0, d_2.o for kind 1 and AppUtils.MetricsFlame for
 * any other kind. Each branch casts the target and composer, then passes flags built from changed
 * with bit 0 set.
 */
package app.workout.review;

import app.util9.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One deferred draw call chosen by kind. target must be a androidx.compose.ui.Modifier for kinds 0 and 1, and a
 * FeedbackMetrics for any other kind, or invoke throws ClassCastException.
 */
public final class MultiDrawAction implements Function2 {
   public final int kind;
   public final float size;
   public final Object target;
   public final int changed;

   /**
    * Shortcut that always builds kind 0, so the action draws AppUtils.Flame with this modifier.
    */
   public MultiDrawAction(float size, androidx.compose.ui.Modifier modifier, int changed) {
      this.kind = 0;
      this.size = size;
      this.target = modifier;
      this.changed = changed;
   }

   /**
    * General form; for example kind 2 with a FeedbackMetrics target and size 24 reaches the
    * default branch and calls MetricsFlame(metrics, 24, composer, flags).
    */
   public MultiDrawAction(Object target, float size, int changed, int kind) {
      this.kind = kind;
      this.target = target;
      this.size = size;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      int changedFlags;
      androidx.compose.ui.Modifier modifier;
      switch(this.kind) {
      case 0:
         modifier = (androidx.compose.ui.Modifier)this.target;
         composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         changedFlags = M0.b_2.C(this.changed | 1);
         AppUtils.Flame(this.size, changedFlags, composer, modifier);
         return Unit.INSTANCE;
      case 1:
         modifier = (androidx.compose.ui.Modifier)this.target;
         composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         changedFlags = M0.b_2.C(this.changed | 1);
         com.bumptech.glide.d_2.o(this.size, changedFlags, composer, modifier);
         return Unit.INSTANCE;
      default:
         FeedbackMetrics metrics = (FeedbackMetrics)this.target;
         composer = (androidx.compose.runtime.Composer)composerArg;
         ((Integer)changedArg).intValue();
         changedFlags = M0.b_2.C(this.changed | 1);
         AppUtils.MetricsFlame(metrics, this.size, composer, changedFlags);
         return Unit.INSTANCE;
      }
   }
}
