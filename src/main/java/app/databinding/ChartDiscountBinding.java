package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/chart_discount.xml (written by hand): the views that the code touches. */
public final class ChartDiscountBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.view.View container;
    public final android.view.View discountTitleSymbol;
    public final android.widget.TextView discountTitleText;
    public final android.widget.TextView priceText;
    public final android.view.View setOnClickListener;
    public final android.widget.TextView tvPrivacyPolicy;
    public final android.widget.TextView tvTermsService;

    public ChartDiscountBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.container = rootView.findViewById(R.id.container);
        this.discountTitleSymbol = rootView.findViewById(R.id.discount_title_symbol);
        this.discountTitleText = rootView.findViewById(R.id.discount_title_text);
        this.priceText = rootView.findViewById(R.id.price_text);
        this.setOnClickListener = rootView.findViewById(R.id.set_on_click_listener);
        this.tvPrivacyPolicy = rootView.findViewById(R.id.tv_privacy_policy);
        this.tvTermsService = rootView.findViewById(R.id.tv_terms_service);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ChartDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChartDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chart_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChartDiscountBinding bind(View view) {
        return new ChartDiscountBinding((android.widget.FrameLayout) view);
    }
}
