package app.listener;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
   /**
    * Holds one Boolean state that starts as false.
    */
   public final MutableLiveData state = new MutableLiveData(Boolean.FALSE);

   /** The same flag under the name the heart result page observes. */
   public final MutableLiveData getFlagFlow() {
      return state;
   }
}
