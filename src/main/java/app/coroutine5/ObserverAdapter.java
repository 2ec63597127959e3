/*
 * LiveData observer whose behaviour depends on kind. Kind 0 stops observing
 * AccountManager.loggedInAlias on the first true value, then requests user rights and clears the
 * application's configured flag. Any other kind puts a DialogFragment's view into its dialog once
 * a lifecycle owner arrives.
 */
package app.coroutine5;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import account.AccountManager;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Objects;

import life.enerjoy.justfit.app.JustFitApplication;

/**
 * kind 0 expects a JustFitApplication target and a Boolean value; any other kind expects a q_2
 * target and an LifecycleOwner value.
 */
public final class ObserverAdapter implements Observer {
   public final int kind;
   public final ComponentCallbacks target;

   public ObserverAdapter(ComponentCallbacks target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
	   switch (kind) {
		   case 0: {
			   // Unboxing makes a null value throw. False values are ignored and the observer
			   // stays registered. On true it unregisters itself before the two calls, so later
			   // emissions no longer reach it.
			   if (((Boolean) value).booleanValue()) {
				   AccountManager.loggedInAlias.removeObserver(this);
				   JustFitApplication.requestUserRights();
				   ((JustFitApplication) target).setConfigured(false);
			   }
			   return;
		   }
		   default: {
			   // Null owners are skipped, and so are fragments not shown as dialogs. requireView
			   // throws if the fragment has no view yet. A view already inside a parent is
			   // rejected; otherwise it becomes the dialog's content when a dialog exists.
			   LifecycleOwner lifecycleOwner = (LifecycleOwner) value;
			   if(lifecycleOwner != null) {
				   if(((DialogFragment) target).getShowsDialog()) {
					   View view = ((DialogFragment) target).requireView();
					   if(view.getParent() != null) {
						   throw new IllegalStateException("DialogFragment can not be attached to a container view");
					   } else {
						   if(((DialogFragment) target).getDialog() != null) {
							   if(FragmentManager.isLoggingEnabled(3)) {
								   Objects.toString(((DialogFragment) target).getDialog());
							   }

							   ((DialogFragment) target).getDialog().setContentView(view);
						   }

					   }
				   }
			   }
		   }
	   }

   }
}
