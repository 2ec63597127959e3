/*
 * Forwards a click to MyPlanAdapter.onDayClick with the SelectionState given at construction. The
 * clicked View is not used, and both switch branches make the same call, so every caseIndex
 * behaves alike.
 */
package app.plan;

import android.view.View;

import app.lambdas2.MyPlanUpdateHandler;

public final class ItemClickListener implements View.OnClickListener {
   public final int caseIndex;
   
   public final MyPlanAdapter presenter;
   
   public final SelectionState item;

   public ItemClickListener(MyPlanAdapter presenter, SelectionState item, int caseIndex) {
       this.caseIndex = caseIndex;
       this.presenter = presenter;
       this.item = item;
   }

   @Override
   public final void onClick(View view) {
       switch (caseIndex) {
           case 0:
               presenter.onDayClick(item);
               break;
           default:
               presenter.onDayClick(item);
               break;
       }
   }
}
