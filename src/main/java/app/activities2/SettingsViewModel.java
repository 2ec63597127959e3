package app.activities2;

import androidx.lifecycle.g0_2;


import workout2.FeedbackScene;
import workout2.PostWorkoutFeedbackContext;

public final class SettingsViewModel extends g0_2 {
    /**
     * state starts false; picker and selected stay null until assigned.
     */
    public final androidx.compose.runtime.MutableState state = M0.b_2.u(Boolean.FALSE);
    public boolean enabled;
    public FeedbackScene picker;
    public PostWorkoutFeedbackContext selected;
}
