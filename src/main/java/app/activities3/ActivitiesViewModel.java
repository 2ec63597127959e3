/*
 * Android ViewModel that keeps a single boolean, expanded, for its screen.
 */
package app.activities3;

import androidx.lifecycle.ViewModel;

public final class ActivitiesViewModel extends ViewModel {
  public boolean expanded;
}
