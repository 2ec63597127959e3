/*
 * Value holding three longs, each a float pair built by FlameTables.packFlameNode;
 * FlameTables.points lists eight of them. equals, hashCode and toString each cover all three
 * fields in the order point, incoming, outgoing.
 */
package app.workout.review;

public final class FlameNode {
   public final long point;
   public final long incoming;
   public final long outgoing;

   public FlameNode(long point, long incoming, long outgoing) {
      this.point = point;
      this.incoming = incoming;
      this.outgoing = outgoing;
   }

   /**
    * All three fields must match for true; null or any non-FlameNode gives false.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FlameNode)) {
         return false;
      } else {
         FlameNode node = (FlameNode)other;
         if (f1.a_2.b(this.point, node.point)
            && f1.a_2.b(this.incoming, node.incoming)
            && f1.a_2.b(this.outgoing, node.outgoing)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Must stay in step with equals: a field added to one belongs in the other, or equal nodes
    * could hash differently.
    */
   @Override
   public int hashCode() {
      return com.appsflyer.internal.i_2.g(Long.hashCode(this.point) * 31, 31, this.incoming) + Long.hashCode(this.outgoing);
   }

   @Override
   public String toString() {
      return "DesignerLargeFlameNode(point="
         + f1.a_2.g(this.point)
         + ", incoming="
         + f1.a_2.g(this.incoming)
         + ", outgoing="
         + f1.a_2.g(this.outgoing)
         + ")";
   }
}
