package app.activities3;

import androidx.lifecycle.g0_2;

public final class ActivitiesViewModel extends g0_2 {
  /**
   * A plain field that starts false; changes are not observed.
   */
  public boolean expanded;
}
