package app.listener;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
   /**
    * Holds one Boolean state that starts as false.
    */
   public final MutableLiveData state = new MutableLiveData(Boolean.FALSE);

   /** The same flag under the names the heart result page observes (flagFlow) and its delayed leave reads (dialogShown). */
   public final MutableLiveData getFlagFlow() {
      return state;
   }

   public final MutableLiveData getDialogShown() {
      return state;
   }

   /** The workouts the heart result page adds as its loader hands them over (SuspendActionLambda kind 2). */
   public final java.util.List<Object> workouts = new java.util.ArrayList<>();

   public final java.util.List<Object> workoutState() {
      return workouts;
   }
}
