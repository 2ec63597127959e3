/*
 * Immutable list entry holding a finishDays count, with value equality on that count. For diffing,
 * isSameKind accepts any AllDoneItem, isSameContent falls back to equals, and getChangePayload
 * returns null.
 */
package app.plan;

import app.callbacks.FormatUtils;
import app.home.DiffItem;

public final class AllDoneItem implements DiffItem {
   public final int finishDays;

   @Override
   public boolean isSameKind(Object newItem) {
      // Matches on class alone, so a new finishDays reads as changed content of the same item
      // rather than as a different item.
      return newItem instanceof AllDoneItem;
   }

   @Override
   public Object getChangePayload(DiffItem newItem) {
      return null;
   }

   @Override
   public boolean isSameContent(Object newItem) {
      return equals(newItem);
   }

   public AllDoneItem(int finishDays) {
      this.finishDays = finishDays;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AllDoneItem)) {
         return false;
      }
      AllDoneItem otherAllDoneItem = (AllDoneItem)other;
      if (this.finishDays != otherAllDoneItem.finishDays) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.finishDays);
   }

   @Override
   public String toString() {
      return FormatUtils.c(this.finishDays, "MyPlanAllDoneItem(finishDays=", ")");
   }
}
