package app.listener;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
   /**
    * Holds one Boolean state that starts as false.
    */
   public final MutableLiveData state = new MutableLiveData(Boolean.FALSE);

   /** The same flag under the name the ready page's handler reads (ReadyStateHandler: the workout was started). */
   public final MutableLiveData getStartedFlag() {
      return state;
   }
}
