package app.listener;

import androidx.lifecycle.L_2;
import androidx.lifecycle.g0_2;

public final class ToggleViewModel extends g0_2 {
   /**
    * Holds one Boolean state that starts as false.
    */
   public final L_2 state = new L_2(Boolean.FALSE);
}
