/*
 * Holds feedback screen state: a Compose Boolean state that starts false, an enabled flag, a
 * chosen FeedbackReason and a PostWorkoutFeedbackContext.
 */
package app.activities2;

import androidx.lifecycle.ViewModel;


import workout2.FeedbackReason;
import workout2.PostWorkoutFeedbackContext;

public final class SettingsViewModel extends ViewModel {
    public final androidx.compose.runtime.MutableState state = M0.b_2.u(Boolean.FALSE);
    public boolean enabled;
    public FeedbackReason picker;
    public PostWorkoutFeedbackContext selected;
}
