/*
 * Static tables and two easing helpers: points holds eight FlameNode values with coordinate pairs
 * packed into longs, keyframes holds six Keyframe entries, and smoothStep and dampedSine turn a
 * time or progress into one float.
 */
package app.workout.review;

import java.util.List;

public abstract class FlameTables {
   /**
    * The node at index 6 repeats one pair for point, incoming and outgoing; a few coordinates fall
    * slightly outside 0 to 1, such as 1.0627867.
    */
   public static final List points = kotlin.collections.CollectionsKt.listOf(
      new FlameNode[]{
         FlameTables.packFlameNode(0.6690998F, 0.03685608F, 0.6159362F, -0.021596558F, 0.72226346F, 0.09530872F),
         FlameTables.packFlameNode(1.0F, 0.60426754F, 1.0F, 0.35381228F, 1.0F, 0.8665372F),
         FlameTables.packFlameNode(0.34769762F, 0.9813623F, 0.6770047F, 1.0627867F, 0.039164655F, 0.9050745F),
         FlameTables.packFlameNode(0.011190917F, 0.4986804F, -0.031094046F, 0.6649558F, 0.053475883F, 0.332405F),
         FlameTables.packFlameNode(0.21014401F, 0.17675819F, 0.1946533F, 0.1925054F, 0.22563472F, 0.16101097F),
         FlameTables.packFlameNode(0.29696786F, 0.18689296F, 0.27648252F, 0.15232313F, 0.3174532F, 0.2214628F),
         FlameTables.packFlameNode(0.34769762F, 0.2701469F, 0.34769762F, 0.2701469F, 0.34769762F, 0.2701469F),
         FlameTables.packFlameNode(0.49952963F, 0.046358936F, 0.42200416F, 0.1596621F, 0.53436655F, -0.004555119F)
      }
   );
   /** The same eight nodes, typed (app.guide2 AnimationLambda/WaveDrawLambda read them as FlameTables.nodes). */
   @SuppressWarnings("unchecked")
   public static final List<FlameNode> nodes = (List<FlameNode>) points;

   /**
    * Rows are in ascending time order from 0 to 300; the last sets x and y to 1, offsetY to 0 and
    * alpha to 1.
    */
   public static final List keyframes = kotlin.collections.CollectionsKt.listOf(
      new Keyframe[]{
         new Keyframe(0.0F, 0.05F, 1.34F, 28.0F, 0.0F),
         new Keyframe(70.0F, 0.18F, 1.31F, 24.0F, 0.18F),
         new Keyframe(100.0F, 0.3F, 1.28F, 18.0F, 0.42F),
         new Keyframe(200.0F, 0.49F, 1.23F, 0.0F, 0.96F),
         new Keyframe(270.0F, 0.94F, 1.02F, 0.0F, 1.0F),
         new Keyframe(300.0F, 1.0F, 1.0F, 0.0F, 1.0F)
      }
   );

   public static float smoothStep(float time) {
      // Maps times 660 to 820 onto progress 0 to 1: time 740 gives 0.5, anything at or before 660
      // gives 0, at or after 820 gives 1.
      float progress = kotlin.ranges.RangesKt.coerceIn((time - 660.0F) / 160.0F, 0.0F, 1.0F);
      return com.appsflyer.internal.i_2.a(progress, 2.0F, 3.0F, progress * progress);
   }

   public static float dampedSine(float amplitude, float progress) {
      // Doubles progress to p and returns amplitude × 0.1 × sin(2πp) / e^p; progress 0.125 gives p
      // 0.25 and about 0.078 × amplitude, while progress 0, 0.25 and 0.5 each give 0.
      progress *= 2.0F;
      return amplitude
         * 0.1F
         * (float)Math.sin((double)(progress * 2.0F) * Math.PI)
         / (float)Math.exp((double)progress);
   }

   // Packs each (x, y) float pair into one long: x in the high 32 bits, y in the low 32 bits.
   public static FlameNode packFlameNode(float pointX, float pointY, float incomingX, float incomingY, float outgoingX, float outgoingY) {
      long pointHigh = (long)Float.floatToRawIntBits(pointX);
      // The mask removes sign extension; without it a negative y such as -0.021596558F would fill
      // the high 32 bits with ones and erase x.
      long pointLow = (long)Float.floatToRawIntBits(pointY) & 4294967295L;
      long incomingHigh = (long)Float.floatToRawIntBits(incomingX);
      long incomingLow = (long)Float.floatToRawIntBits(incomingY) & 4294967295L;
      long outgoingHigh = (long)Float.floatToRawIntBits(outgoingX) << 32;
      return new FlameNode(pointHigh << 32 | pointLow, incomingHigh << 32 | incomingLow, outgoingHigh | (long)Float.floatToRawIntBits(outgoingY) & 4294967295L);
   }
}
