/*
 * Binds the first-workout-done screen: a FrameLayout root whose texts, buttons, header image and
 * two container frames are looked up once by id in the constructor. inflate builds the root from
 * the layout and may attach it, while bind wraps an existing root; both reach the same
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/first_workout_done.xml (written by hand): the views that the code touches. */
public final class FirstWorkoutDoneBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.TextView bodyText;
    public final android.widget.TextView bottomHintLabel;
    public final android.widget.ImageButton closeButton;
    public final com.google.android.material.button.MaterialButton continueButton;
    public final android.widget.ImageView headImageView;
    public final android.widget.FrameLayout ribbonContainer;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout videoContainer;

    /**
     * Each field's type is inferred from its declaration. An id missing from the layout leaves the
     * field null, and a view of another type throws ClassCastException during construction.
     */
    public FirstWorkoutDoneBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.bodyText = rootView.findViewById(R.id.body_text);
        this.bottomHintLabel = rootView.findViewById(R.id.bottom_hint_label);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.headImageView = rootView.findViewById(R.id.head_image_view);
        this.ribbonContainer = rootView.findViewById(R.id.ribbon_container);
        this.subtitleText = rootView.findViewById(R.id.subtitle_text);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.videoContainer = rootView.findViewById(R.id.video_container);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no layout params generated from a
     * parent.
     */
    public static FirstWorkoutDoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FirstWorkoutDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflation so the binding always wraps the layout root; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.first_workout_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FirstWorkoutDoneBinding bind(View view) {
        // Throws ClassCastException when the root is not a FrameLayout.
        return new FirstWorkoutDoneBinding((android.widget.FrameLayout) view);
    }
}
