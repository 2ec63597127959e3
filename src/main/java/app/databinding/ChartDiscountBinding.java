/*
 * Binds the discount chart screen's ConstraintLayout root and looks up its Compose host, texts,
 * images, guidelines and clickable views once in the constructor. Several fields are second names
 * for views already found, so two sets of callers reach the same view under different names, and a
 * change made through one field shows through the other. inflate and bind only build the tree and
 * cast its root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import life.enerjoy.justfit.R;

/** View binding over layout/chart_discount.xml (written by hand; the fragment inflates its copy fragment_chart_discount.xml): the views that the code touches. */
public final class ChartDiscountBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.view.View container;
    public final android.view.View discountTitleSymbol;
    public final android.widget.TextView discountTitleText;
    public final android.widget.TextView priceText;
    /**
     * Declared as a plain View despite its name; it holds whatever view carries the
     * set_on_click_listener id.
     */
    public final android.view.View setOnClickListener;
    public final android.widget.TextView tvPrivacyPolicy;
    public final android.widget.TextView tvTermsService;
    // The same views under the names FragmentCallback (the inset and price callbacks) binds them by.
    public final androidx.compose.ui.platform.ComposeView chartComposeView;
    public final android.widget.TextView tvDiscountTitle;
    public final android.widget.TextView tvStrikethroughPrice;
    public final android.widget.ImageView ivFiveStar;
    public final android.widget.TextView tvTitle;
    public final android.view.View priceBgView;
    public final android.widget.ImageView ivGift;
    public final androidx.constraintlayout.widget.Guideline guideCenter;
    public final androidx.constraintlayout.widget.Guideline guideTop;
    public final androidx.constraintlayout.widget.Guideline guideBottom;

    /**
     * Lookups run in declaration order with no checks; an id absent from the layout leaves that
     * field null.
     */
    public ChartDiscountBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.compose_view);
        this.container = rootView.findViewById(R.id.container);
        this.discountTitleSymbol = rootView.findViewById(R.id.discount_title_symbol);
        this.discountTitleText = rootView.findViewById(R.id.discount_title_text);
        this.priceText = rootView.findViewById(R.id.price_text);
        this.setOnClickListener = rootView.findViewById(R.id.set_on_click_listener);
        this.tvPrivacyPolicy = rootView.findViewById(R.id.tv_privacy_policy);
        this.tvTermsService = rootView.findViewById(R.id.tv_terms_service);
        // These three copy references assigned above, so they must stay after those lookups:
        // chartComposeView is composeView, tvDiscountTitle is discountTitleText and
        // tvStrikethroughPrice is priceText.
        this.chartComposeView = this.composeView;
        this.tvDiscountTitle = this.discountTitleText;
        this.tvStrikethroughPrice = this.priceText;
        this.ivFiveStar = rootView.findViewById(R.id.iv_five_star);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.priceBgView = rootView.findViewById(R.id.price_bg_view);
        this.ivGift = rootView.findViewById(R.id.iv_gift);
        this.guideCenter = rootView.findViewById(R.id.guide_center);
        this.guideTop = rootView.findViewById(R.id.guide_top);
        this.guideBottom = rootView.findViewById(R.id.guide_bottom);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChartDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The unattached inflate still uses parent for LayoutParams; attachToParent true with a null
     * parent throws in addView.
     */
    public static ChartDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chart_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChartDiscountBinding bind(View view) {
        // Throws ClassCastException when the view is not a ConstraintLayout.
        return new ChartDiscountBinding((androidx.constraintlayout.widget.ConstraintLayout) view);
    }
}
