// Stands in for androidx.fragment's SpecialEffectsController.Effect (internal): a transition that follows back progress.
package app.fragments;

import android.view.ViewGroup;
import androidx.activity.BackEventCompat;

public class Effect {
    public boolean collected;
    public boolean committed;
    public float progress;

    public void onProgress(BackEventCompat backEvent, ViewGroup container) {
        progress = backEvent.getProgress();
    }

    public void onCommit(ViewGroup container) {
        committed = true;
    }
}
