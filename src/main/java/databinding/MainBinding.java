package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/main.xml (written by hand): the views that the code touches. */
public final class MainBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView activityTabIcon;
    public final android.widget.TextView activityTabText;
    public final android.view.View activityTabView;
    public final android.widget.ImageView myPlanTabIcon;
    public final android.widget.TextView myPlanTabText;
    public final android.view.View myPlanTabView;
    public final android.widget.ImageView profileTabIcon;
    public final android.widget.TextView profileTabText;
    public final android.view.View profileTabView;
    public final android.widget.ImageView workoutHighlightIcon;
    public final android.widget.ImageView workoutTabIcon;
    public final android.widget.TextView workoutTabText;
    public final android.view.View workoutTabView;

    public MainBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.activityTabIcon = rootView.findViewById(R.id.activity_tab_icon);
        this.activityTabText = rootView.findViewById(R.id.activity_tab_text);
        this.activityTabView = rootView.findViewById(R.id.activity_tab_view);
        this.myPlanTabIcon = rootView.findViewById(R.id.my_plan_tab_icon);
        this.myPlanTabText = rootView.findViewById(R.id.my_plan_tab_text);
        this.myPlanTabView = rootView.findViewById(R.id.my_plan_tab_view);
        this.profileTabIcon = rootView.findViewById(R.id.profile_tab_icon);
        this.profileTabText = rootView.findViewById(R.id.profile_tab_text);
        this.profileTabView = rootView.findViewById(R.id.profile_tab_view);
        this.workoutHighlightIcon = rootView.findViewById(R.id.workout_highlight_icon);
        this.workoutTabIcon = rootView.findViewById(R.id.workout_tab_icon);
        this.workoutTabText = rootView.findViewById(R.id.workout_tab_text);
        this.workoutTabView = rootView.findViewById(R.id.workout_tab_view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View view) {
        return new MainBinding((android.widget.FrameLayout) view);
    }
}
