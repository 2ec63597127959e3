/*
 * Binds the workout rest screen from a FrameLayout root, looking up each view once by id in the
 * constructor. Several public fields are aliases copied from fields set just before them, so they
 * refer to the very same view objects. A listener or text set through one name shows through every
 * alias. inflate creates the root and may attach it; bind wraps an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import life.enerjoy.justfit.R;
import life.enerjoy.justfit.feature.workout.ui.view.WorkoutTopProgressView;
import life.enerjoy.parrot.ui.ParrotTextView;

/**
 * View binding over layout/workout_item_expand_rest.xml (written by hand): the rest screen's views that the code touches.
 * Its users name some views twice: the add-time button (addTimeButton, extendButton, btnAddTime), the skip button
 * (skipButton, btnSkip), the counter (tvCounter, tvTimer) and the overlay container (the root); guideline is absent here.
 */
public final class FeedbackLayout implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView playerView;
    public final WorkoutTopProgressView topProgressView;
    public final FrameLayout cardView;
    public final TextView tvCounter;
    public final TextView tvTimer;
    public final TextView tvSetInfo;
    public final TextView tvHint;
    public final TextView tvSubHint;
    public final ParrotTextView tvNextSet;
    public final MaterialButton addTimeButton;
    public final MaterialButton extendButton;
    public final MaterialButton btnAddTime;
    public final MaterialButton skipButton;
    public final MaterialButton btnSkip;
    public final FrameLayout overlayContainer;
    public final Guideline guideline;

    /**
     * Each alias must be assigned after its source field, because Java rejects reading a blank
     * final field before it is definitely assigned.
     */
    public FeedbackLayout(FrameLayout rootView) {
        this.rootView = rootView;
        this.playerView = rootView.findViewById(R.id.playerView);
        this.topProgressView = rootView.findViewById(R.id.topProgressView);
        this.cardView = rootView.findViewById(R.id.cardView);
        this.tvCounter = rootView.findViewById(R.id.tvCounter);
        this.tvTimer = tvCounter;
        this.tvSetInfo = rootView.findViewById(R.id.tvSetInfo);
        this.tvHint = rootView.findViewById(R.id.tvHint);
        this.tvSubHint = rootView.findViewById(R.id.tvSubHint);
        this.tvNextSet = rootView.findViewById(R.id.tvNextSet);
        this.addTimeButton = rootView.findViewById(R.id.addTimeButton);
        this.extendButton = addTimeButton;
        this.btnAddTime = addTimeButton;
        this.skipButton = rootView.findViewById(R.id.skipButton);
        this.btnSkip = skipButton;
        // The overlay container is the root itself, so views added to it stack over the rest of
        // the screen's FrameLayout children.
        this.overlayContainer = rootView;
        // guideline is null when no view in the inflated layout has this id.
        this.guideline = rootView.findViewById(R.id.guideline);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FeedbackLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the FrameLayout root; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.workout_item_expand_rest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackLayout bind(View view) {
        return new FeedbackLayout((FrameLayout) view);
    }
}
