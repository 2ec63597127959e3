/*
 * Wraps the daily discount layout's root and exposes no child views, so callers reach children
 * through getRoot. The root is typed as ViewGroup, so whatever group type the layout uses is
 * accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/daily_discount.xml (written by hand); app.databinding.DailyDiscountBinding is the one with its views. */
public final class DailyDiscountBinding implements ViewBinding {
    private final android.view.ViewGroup rootView;

    public DailyDiscountBinding(android.view.ViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.ViewGroup getRoot() {
        return rootView;
    }

    public static DailyDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching by addView after inflating keeps the returned view as the layout root; a true
     * attachToParent needs a non-null parent.
     */
    public static DailyDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.daily_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DailyDiscountBinding bind(View view) {
        // Fails with ClassCastException if the root is a plain View rather than a ViewGroup.
        return new DailyDiscountBinding((android.view.ViewGroup) view);
    }
}
