/*
 * Wraps the spin layout, rooted at a FrameLayout, and resolves ten of its children by id in the
 * constructor, including a ComposeView and two plain View fields. Callers get a binding by
 * inflating the layout through an inflate overload or by calling bind on an already inflated root.
 * Every path goes through the same constructor, so the lookups happen once per binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/spin.xml (written by hand): the views that the code touches. */
public final class SpinBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.FrameLayout animationContainer;
    public final android.widget.TextView discountText;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView priceText;
    public final androidx.compose.ui.platform.ComposeView privacyView;
    public final android.view.View restore;
    public final android.view.View spinArea;
    public final android.widget.TextView tvMonthPrice;
    public final android.widget.TextView tvYearPrice;

    public SpinBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.animationContainer = rootView.findViewById(R.id.animation_container);
        this.discountText = rootView.findViewById(R.id.discount_text);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.priceText = rootView.findViewById(R.id.price_text);
        this.privacyView = rootView.findViewById(R.id.privacy_view);
        this.restore = rootView.findViewById(R.id.restore);
        this.spinArea = rootView.findViewById(R.id.spin_area);
        this.tvMonthPrice = rootView.findViewById(R.id.tv_month_price);
        this.tvYearPrice = rootView.findViewById(R.id.tv_year_price);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
     * layout_width and layout_height attributes give it no params until a caller adds it
     * somewhere.
     */
    public static SpinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching false is what generates the XML layout params for the
        // root.
        View root = inflater.inflate(R.layout.spin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinBinding bind(View view) {
        return new SpinBinding((android.widget.FrameLayout) view);
    }
}
