package app.coroutine5;

import V2.U_2;
import V2.q_2;

import account.AccountManager;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.M_2;

import java.util.Objects;

import life.enerjoy.justfit.app.JustFitApplication;

/**
 * kind 0 expects a JustFitApplication target and a Boolean value; any other kind expects a q_2
 * target and an LifecycleOwner value.
 */
public final class ObserverAdapter implements M_2 {
   public final int kind;
   public final ComponentCallbacks target;

   public ObserverAdapter(ComponentCallbacks target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void b(Object value) {
	   switch (kind) {
		   case 0: {
			   // A null value throws on unboxing; false does nothing.
			   if (((Boolean) value).booleanValue()) {
				   AccountManager.loggedInAlias.i(this);
				   JustFitApplication.requestUserRights();
				   ((JustFitApplication) target).configured = false;
			   }
			   return;
		   }
		   default: {
			   LifecycleOwner lifecycleOwner = (LifecycleOwner) value;
			   if(lifecycleOwner != null) {
				   if(((q_2) target).f1) {
					   View view = ((q_2) target).W();
					   // A View can have only one parent, so a view already in a container cannot
					   // also be dialog content.
					   if(view.getParent() != null) {
						   throw new IllegalStateException("DialogFragment can not be attached to a container view");
					   } else {
						   if(((q_2) target).j1 != null) {
							   if(U_2.K(3)) {
								   Objects.toString(((q_2) target).j1);
							   }

							   ((q_2) target).j1.setContentView(view);
						   }

					   }
				   }
			   }
		   }
	   }

   }
}
