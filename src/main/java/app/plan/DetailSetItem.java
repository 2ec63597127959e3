/*
 * Immutable list entry carrying a setIndex. It is equal to another DetailSetItem exactly when the
 * indices match, and hashCode hashes the same int, keeping it consistent with equals.
 */
package app.plan;

import app.callbacks.FormatUtils;
import app.home.DiffItem;

public final class DetailSetItem implements DiffItem {
   public final int setIndex;

   @Override
   public boolean isSameKind(Object newItem) {
      // Class check only: two items with different setIndex still count as the same kind,
      // isSameContent then reports them as different, and no change payload is produced.
      return newItem instanceof  DetailSetItem;
   }

   @Override
   public Object getChangePayload(DiffItem newItem) {
      return null;
   }

   @Override
   public boolean isSameContent(Object newItem) {
      return equals(newItem);
   }

   public DetailSetItem(int setIndex) {
      this.setIndex = setIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DetailSetItem)) {
         return false;
      }
      DetailSetItem otherDetailSetItem = (DetailSetItem)other;
      if (this.setIndex != otherDetailSetItem.setIndex) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.setIndex);
   }

   @Override
   public String toString() {
      return FormatUtils.c(this.setIndex, "MyPlanDetailSetItem(setIndex=", ")");
   }
}
