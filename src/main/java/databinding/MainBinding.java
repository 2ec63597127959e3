/*
 * Gives two layouts one binding type. The constructor accepts any ViewGroup root and looks up by
 * id each tab's icon, text and container, plus the highlight icon and the navigation-bar guideline
 * and background. Ids that the bound layout lacks leave their fields null. inflate always inflates
 * layout/main.xml, so a caller wanting the tab bar passes its own fragment_main root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/**
 * View binding written by hand: MainActivity inflates layout/main.xml with it (the nav host; it uses only the root)
 * and MainFragment binds layout/fragment_main.xml (the tab bar), so the views that a layout lacks stay null.
 */
public final class MainBinding implements ViewBinding {
    /**
     * Typed as ViewGroup rather than a specific layout class so that either layout's root is
     * accepted; getRoot returns it unchanged.
     */
    private final ViewGroup rootView;
    public final ImageView activityTabIcon;
    public final TextView activityTabText;
    public final ConstraintLayout activityTabView;
    public final ImageView myPlanTabIcon;
    public final TextView myPlanTabText;
    public final ConstraintLayout myPlanTabView;
    public final ImageView profileTabIcon;
    public final TextView profileTabText;
    public final ConstraintLayout profileTabView;
    public final ImageView workoutTabIcon;
    public final TextView workoutTabText;
    public final ConstraintLayout workoutTabView;
    public final ImageView workoutHighlightIcon;
    public final Guideline navigationBarGuideline;
    public final View navigationBarBackground;

    public MainBinding(ViewGroup rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole subtree under the root, so the tab views need not be
        // direct children.
        this.activityTabIcon = rootView.findViewById(R.id.activity_tab_icon);
        this.activityTabText = rootView.findViewById(R.id.activity_tab_text);
        this.activityTabView = rootView.findViewById(R.id.activity_tab_view);
        this.myPlanTabIcon = rootView.findViewById(R.id.my_plan_tab_icon);
        this.myPlanTabText = rootView.findViewById(R.id.my_plan_tab_text);
        this.myPlanTabView = rootView.findViewById(R.id.my_plan_tab_view);
        this.profileTabIcon = rootView.findViewById(R.id.profile_tab_icon);
        this.profileTabText = rootView.findViewById(R.id.profile_tab_text);
        this.profileTabView = rootView.findViewById(R.id.profile_tab_view);
        this.workoutTabIcon = rootView.findViewById(R.id.workout_tab_icon);
        this.workoutTabText = rootView.findViewById(R.id.workout_tab_text);
        this.workoutTabView = rootView.findViewById(R.id.workout_tab_view);
        // The highlight icon, guideline and background are found like the tab views and are just
        // as likely to be null when bound to a layout without them.
        this.workoutHighlightIcon = rootView.findViewById(R.id.workout_highlight_icon);
        this.navigationBarGuideline = rootView.findViewById(R.id.navigation_bar_guideline);
        this.navigationBarBackground = rootView.findViewById(R.id.navigation_bar_background);
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only layout/main.xml is inflated here. With that root, the tab fields stay null unless
        // main.xml itself carries those ids.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View view) {
        // The cast requires a ViewGroup root; binding a plain leaf View throws ClassCastException.
        return new MainBinding((ViewGroup) view);
    }
}
