/*
 * Gives typed access to the today-card layout: the constructor resolves seven child views by id
 * from the LinearLayout root and keeps them in final fields. The one-argument inflate delegates
 * with no parent and no attach. The three-argument one inflates, optionally adds the root to the
 * parent, and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/my_plan_today.xml (written by hand): the views that the code touches. */
public final class MyPlanTodayBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.view.View bottomLine;
    public final com.google.android.material.imageview.ShapeableImageView shapeImage;
    public final com.google.android.material.card.MaterialCardView maskView;
    public final android.widget.ImageView dayIcon;
    public final android.widget.TextView dayNumberText;
    public final android.widget.TextView workoutText;
    public final com.google.android.material.button.MaterialButton startButton;

    /**
     * Each lookup runs once here. If the inflated layout lacks a child id, that field is left null
     * instead of failing, so anything reading it gets null.
     */
    public MyPlanTodayBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.bottomLine = rootView.findViewById(R.id.bottom_line);
        this.shapeImage = rootView.findViewById(R.id.shape_image);
        this.maskView = rootView.findViewById(R.id.mask_view);
        this.dayIcon = rootView.findViewById(R.id.day_icon);
        this.dayNumberText = rootView.findViewById(R.id.day_number_text);
        this.workoutText = rootView.findViewById(R.id.workout_text);
        this.startButton = rootView.findViewById(R.id.start_button);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static MyPlanTodayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyPlanTodayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_plan_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPlanTodayBinding bind(View view) {
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new MyPlanTodayBinding((android.widget.LinearLayout) view);
    }
}
