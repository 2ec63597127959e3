/*
 * Binds the heart-rate result page from a FrameLayout root, looking up each view once by id at
 * construction. progressBar and startButton are the same objects as heartLayout and nextLl, so a
 * change made through one name is seen through the other. inflate creates the root and may attach
 * it; bind wraps one already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/fragment_heart_result.xml (written by hand): the views that the code touches. The page's
 * download button is heart_layout (its bar, progressBar to app.listener.HeartResultHandler) above next_ll (its text,
 * startButton there); navigationBarBackground sits under the navigation bar. */
public final class FragmentHeartResultBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.view.View circleIndex;
    public final android.widget.TextView desc;
    public final life.enerjoy.justfit.feature.heart.view.HeartColorsView heartColors;
    public final android.widget.ProgressBar heartLayout;
    public final android.view.View heartRotation;
    public final android.widget.TextView heartValueTv;
    public final android.widget.TextView levelTv;
    public final android.widget.TextView nextLl;
    public final life.enerjoy.justfit.view.ToolbarView rightIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView startButton;
    public final android.view.View navigationBarBackground;

    /**
     * Field types are inferred at each findViewById call. heart_layout must be a ProgressBar,
     * next_ll a TextView and right_icon a ToolbarView, or construction throws ClassCastException;
     * an absent id leaves its field null.
     */
    public FragmentHeartResultBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.circleIndex = rootView.findViewById(R.id.circle_index);
        this.desc = rootView.findViewById(R.id.desc);
        this.heartColors = rootView.findViewById(R.id.heart_colors);
        this.heartLayout = rootView.findViewById(R.id.heart_layout);
        this.heartRotation = rootView.findViewById(R.id.heart_rotation);
        this.heartValueTv = rootView.findViewById(R.id.heart_value_tv);
        this.levelTv = rootView.findViewById(R.id.level_tv);
        this.nextLl = rootView.findViewById(R.id.next_ll);
        this.rightIcon = rootView.findViewById(R.id.right_icon);
        // These two assignments must follow the lookups of heartLayout and nextLl, which they
        // copy.
        this.progressBar = this.heartLayout;
        this.startButton = this.nextLl;
        this.navigationBarBackground = rootView.findViewById(R.id.navigation_bar_background);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHeartResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHeartResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the root, not the parent; attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_heart_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHeartResultBinding bind(View view) {
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentHeartResultBinding((android.widget.FrameLayout) view);
    }
}
