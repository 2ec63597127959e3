/*
 * Collects the discount offer's purchase button, close icon, feature list, dismiss text and price
 * texts. bind finds all six by id under the given view and hands them to the constructor. The
 * constructor derives the root from the purchase button's parent instead of taking one. inflate
 * inflates fragment_discount, optionally attaches it and calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/**
 * View binding of the special-discount offer (layout/fragment_discount.xml, written by hand): the views that
 * SubscribeSpecialDiscountFragment touches; it builds the binding from the views it looked up, and the root
 * is their ConstraintLayout.
 */
public final class PriceBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton btnPurchase;
    public final android.widget.ImageView ivClose;
    public final androidx.compose.ui.platform.ComposeView featureList;
    public final android.widget.TextView tvDismiss;
    public final android.widget.TextView tvMonthlyPrice;
    public final android.widget.TextView tvTotalPrice;

    public PriceBinding(com.google.android.material.button.MaterialButton btnPurchase, android.widget.ImageView ivClose,
            androidx.compose.ui.platform.ComposeView featureList, android.widget.TextView tvDismiss,
            android.widget.TextView tvMonthlyPrice, android.widget.TextView tvTotalPrice) {
        // getRoot matches the inflated root only when the button sits directly under it. A parent
        // that is not a ConstraintLayout throws ClassCastException, and a null button throws
        // NullPointerException.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) btnPurchase.getParent();
        this.btnPurchase = btnPurchase;
        this.ivClose = ivClose;
        this.featureList = featureList;
        this.tvDismiss = tvDismiss;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static PriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the attaching happens below.
        View root = inflater.inflate(R.layout.fragment_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PriceBinding bind(View view) {
        // The view passed in serves only as the search scope and is not kept; the stored root
        // comes from the button.
        return new PriceBinding(view.findViewById(R.id.btn_purchase), view.findViewById(R.id.iv_close),
                view.findViewById(R.id.feature_list), view.findViewById(R.id.tv_dismiss),
                view.findViewById(R.id.tv_monthly_price), view.findViewById(R.id.tv_total_price));
    }
}
