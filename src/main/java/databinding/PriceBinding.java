package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/price.xml (written by hand): the views that the code touches. */
public final class PriceBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.google.android.material.button.MaterialButton btnPurchase;
    public final androidx.recyclerview.widget.RecyclerView featureList;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvDismiss;
    public final android.widget.TextView tvMonthlyPrice;
    public final android.widget.TextView tvTotalPrice;

    public PriceBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.btnPurchase = rootView.findViewById(R.id.btn_purchase);
        this.featureList = rootView.findViewById(R.id.feature_list);
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.tvDismiss = rootView.findViewById(R.id.tv_dismiss);
        this.tvMonthlyPrice = rootView.findViewById(R.id.tv_monthly_price);
        this.tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
    }

    /** The views handed in are the root's own: the fields find them by id. */
    public PriceBinding(android.widget.FrameLayout rootView, View... views) {
        this(rootView);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static PriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PriceBinding bind(View view) {
        return new PriceBinding((android.widget.FrameLayout) view);
    }
}
