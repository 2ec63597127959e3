/*
 * Immutable triple of longs named point, outgoing and incoming, each holding two floats as built
 * by FlameTables2.pack; FlameTables2.smallFlameNodes is made of these.
 */
package app.workout.review;

import com.appsflyer.internal.i_2;

import geometry.packed.PackedOffset;

public final class DesignerSmallFlameNode {
  public final long incoming;

  public final long outgoing;

  public final long point;

  public DesignerSmallFlameNode(long point, long outgoing, long incoming) {
    this.point = point;
    this.outgoing = outgoing;
    this.incoming = incoming;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof DesignerSmallFlameNode) {
        DesignerSmallFlameNode other = (DesignerSmallFlameNode)o;
        // Each of the three longs is compared through PackedOffset.areEqual rather than ==, and a
        // mismatch in any one of them returns false.
        if (!PackedOffset.areEqual(this.point, other.point) || !PackedOffset.areEqual(this.outgoing, other.outgoing) || !PackedOffset.areEqual(this.incoming, other.incoming)) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    int result = i_2.g(Long.hashCode(this.point) * 31, 31, this.outgoing);
    return Long.hashCode(this.incoming) + result;
  }

  public String toString() {
    // toString prints each long as PackedOffset.format renders it, instead of the raw packed
    // number.
    String point = PackedOffset.format(this.point);
    String outgoing = PackedOffset.format(this.outgoing);
    String incoming = PackedOffset.format(this.incoming);
    return i_2.k(i_2.m("DesignerSmallFlameNode(point=", point, ", outgoing=", outgoing, ", incoming="), incoming, ")");
  }
}
