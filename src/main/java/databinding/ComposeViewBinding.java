/*
 * Binds a FrameLayout root that holds four body-area image views. bind finds the four views by id
 * and passes them to the constructor by position. inflate creates the root from the layout and may
 * attach it first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/**
 * View binding over layout/compose_view.xml (written by hand): the muscle-review done page's body figure, whose four
 * focus areas (SuspendActionLambda kind 10) fade in when selected.
 */
public final class ComposeViewBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final ImageView ivAbs;
    public final ImageView ivArms;
    public final ImageView ivButt;
    public final ImageView ivLegs;

    /**
     * The parameter order is abs, arms, butt, legs, and bind must pass the views in that order:
     * all four share one type, so a swap would still compile.
     */
    public ComposeViewBinding(android.widget.FrameLayout rootView, ImageView ivAbs, ImageView ivArms, ImageView ivButt,
                              ImageView ivLegs) {
        this.rootView = rootView;
        this.ivAbs = ivAbs;
        this.ivArms = ivArms;
        this.ivButt = ivButt;
        this.ivLegs = ivLegs;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than the parent; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeViewBinding bind(View view) {
        // The four ids, suffixes 3 to 6, map in order to ivAbs, ivArms, ivButt and ivLegs. Each
        // result is inferred as ImageView, so a view of another type throws ClassCastException
        // here.
        return new ComposeViewBinding((android.widget.FrameLayout) view,
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id3),
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id4),
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id5),
                view.findViewById(R.id.workout_done_build_muscle_review_find_view_by_id6));
    }
}
